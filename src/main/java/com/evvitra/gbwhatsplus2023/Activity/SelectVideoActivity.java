/*
 * Lists the device's videos in a three-column grid and opens VideoSplitterActivity for a chosen
 * one. onCreate attaches an adapter to the still-empty videos list, shows a loading dialog and
 * starts LoadVideosTask. That task queries the media store off the main thread and filters rows
 * into a new list. It then posts a UI update that swaps the list into the adapter and switches
 * between the grid and the empty view. onPostExecute dismisses the dialog 600 ms later. A tap on a
 * video of at least 10 seconds routes through ActionDispatcher, whose callback starts
 * VideoSplitterActivity with the file path and duration; shorter videos only show a toast.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;
import app.util.StatusUtils;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.Model.VideoModel;
import com.evvitra.gbwhatsplus2023.R;

import ads.ActionDispatcher;

import java.io.File;
import java.util.ArrayList;

public class SelectVideoActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Replaced as a whole by LoadVideosTask on a background thread. The adapter sees the new list
     * only once updateVideos runs on the UI thread.
     */
    ArrayList<VideoModel> videos = new ArrayList<>();
    VideoAdapter videoAdapter;
    GridLayoutManager layoutManager;
    LinearLayout emptyView;
    /**
     * Shared by showLoadingDialog, onPreExecute and onPostExecute. Each of the last two checks
     * this field for null and isShowing before it shows or dismisses the dialog.
     */
    AlertDialog loadingDialog;

    /**
     * Builds a dialog from dialog_loader that the user cannot cancel, sets its title text and
     * gives its window a transparent background. Each call creates a new dialog and overwrites
     * loadingDialog.
     */
    private void showLoadingDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(SelectVideoActivity.this);
        View dialogView = LayoutInflater.from(SelectVideoActivity.this).inflate(R.layout.dialog_loader, null, false);
        builder.setView(dialogView);
        builder.setCancelable(false);

        TextView textView = dialogView.findViewById(R.id.tv_title);
        textView.setText("Loading Videos...");

        loadingDialog = builder.create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);

        ImageView iconPredImg;
        iconPredImg = findViewById(R.id.iconPredImg);
        // The icon is shown and linked only when isAdDisabled() is false, getAdmob2native() is
        // non-null and non-empty, and a network is available. Otherwise it is set to GONE.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2native() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2native()) && ScreenUtils.isNetworkAvailable(this)) {
            Glide.with(this).load(R.drawable.pred_icon5).into(iconPredImg);
            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(SelectVideoActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2native());
                }
            });
        } else {
            iconPredImg.setVisibility(View.GONE);
        }

        ImageView nativePredImg;
        nativePredImg = findViewById(R.id.nativePred1);

        // Uses the same gate as the icon. This image only gains a click handler that opens the
        // same link.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2native() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2native()) && ScreenUtils.isNetworkAvailable(this)) {
            nativePredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMyApplication.openCustomTab(SelectVideoActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2native());
                }
            });
        } else {
            nativePredImg.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.rv_vide_list);
        emptyView = findViewById(R.id.tv_no_data_found);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter starts on the empty videos list, so the grid stays blank until the task
        // delivers its results.
        layoutManager = new GridLayoutManager(SelectVideoActivity.this, 3);
        videoAdapter = new VideoAdapter(SelectVideoActivity.this, videos);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(videoAdapter);

        // The dialog is already showing when the task starts, so onPreExecute finds it visible and
        // does not show it again.
        showLoadingDialog();
        new LoadVideosTask().execute();

    }

    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
        Context context;
        /**
         * This initial list is replaced by the constructor argument and later by updateVideos.
         */
        ArrayList<VideoModel> videos = new ArrayList<>();

        public VideoAdapter(Context context, ArrayList<VideoModel> videos) {
            this.context = context;
            this.videos = videos;
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            return new VideoViewHolder(layoutInflater.inflate(R.layout.list_video_queue, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, @SuppressLint("RecyclerView") int position) {
            VideoModel videoModel = videos.get(position);
            holder.nameView.setText(videoModel.getVideoName());

            // Durations are stored as millisecond strings, and dividing by 1000 truncates them to
            // whole seconds. For example, "65400" passes 65 to formatDuration. Every listed item
            // already passed Integer.parseInt in the task's filter, so this parse does not throw
            // for them.
            holder.durationView.setText(StatusUtils.formatDuration(Integer.parseInt(videoModel.getVideoDuration()) / 1000));

            // When getResolutionLabel gives null or an empty string, only the duration is shown.
            // Otherwise the text becomes "<duration> - <label>".
            String resolution = StatusUtils.getResolutionLabel(videoModel.getResolution());
            if (resolution == null || resolution.length() == 0) {
                holder.durationView.setText(StatusUtils.formatDuration(Integer.parseInt(videoModel.getVideoDuration()) / 1000));
            } else {
                holder.durationView.setText(StatusUtils.formatDuration(Integer.parseInt(videoModel.getVideoDuration()) / 1000) + " - " + resolution);
            }

            // Loads the file path into the thumbnail, decoded at 150 by 150 pixels, and shows
            // img_1 until the image is ready.
            Glide.with(context).load(videoModel.getVideoPath()).placeholder(R.drawable.img_1).override(150, 150).into(holder.thumbView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // Passes the path and the raw millisecond duration string as extras, and starts
                // the activity through this activity's startActivity.
                private void openVideoSplitter(VideoModel videoModel, String s) {
                    Intent intent = new Intent(context, VideoSplitterActivity.class);
                    intent.putExtra("videoPath", videoModel.getVideoPath());
                    intent.putExtra("videoDuration", videoModel.getVideoDuration());
                    startActivity(intent);
                }

                @Override
                public void onClick(View view) {

                    // The threshold is 10000 ms. For example, "9500" shows the toast while "10000"
                    // is dispatched. The task lists anything over 1000 ms, so videos between 1 and
                    // 10 seconds appear in the grid but only show this toast.
                    if (Integer.parseInt(videoModel.getVideoDuration()) >= 10000) {
                        ActionDispatcher.getInstance().dispatch(SelectVideoActivity.this, s -> openVideoSplitter(videoModel,s));
                    } else {
                        Toast.makeText(context, "Video Duration must be grater than 10 sec.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * Swaps in the new list reference and refreshes every row. It must run on the UI thread,
         * which the task ensures with runOnUiThread.
         */
        public void updateVideos(ArrayList<VideoModel> videos) {
            this.videos = videos;
            notifyDataSetChanged();
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            TextView durationView, nameView;
            ImageView thumbView;

            public VideoViewHolder(View view) {
                super(view);
                durationView = view.findViewById(R.id.tv_video_duration);
                nameView = view.findViewById(R.id.tv_video_name);
                thumbView = view.findViewById(R.id.iv_video_thumb);
            }
        }
    }

    /**
     * onPreExecute runs on the main thread and makes sure the dialog is visible. doInBackground
     * scans the media store and posts the result to the UI. onPostExecute then schedules the
     * dialog's dismissal.
     */
    private class LoadVideosTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A dialog that exists but is hidden is shown again. If no dialog has been built yet,
            // a new one is built and shown.
            if (loadingDialog != null) {

                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            } else {
                showLoadingDialog();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A fresh list is filled here, so the list the adapter currently holds is not changed
            // until the UI-thread swap below.
            videos = new ArrayList<>();

            // A null projection returns all columns. A null or empty cursor skips the loop but
            // still reaches the UI update below. The cursor is closed however the scan ends.
            try (Cursor cursor = getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Reads the path, duration, resolution, height and width for each row,
                        // looking up each column index again for every row.
                        String videoDataPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        String resolution = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION));
                        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT));
                        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH));
                        // Any exception in this inner block drops only the current row: it is
                        // printed and the scan moves on to the next row.
                        try {

                            VideoModel videoModel = new VideoModel();
                            // The last segment of the path becomes the name shown in the list.
                            File file = new File(videoDataPath);
                            videoModel.setVideoName(file.getName());
                            videoModel.setVideoPath(videoDataPath);
                            videoModel.setVideoDuration(duration);
                            videoModel.setResolution(resolution);


                            // Keep existing files with a known extension, a valid size and longer than one second
                            if (file.exists() && (file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4") || file.getName().substring(file.getName().lastIndexOf(".")).equals(".f4v") || file.getName().substring(file.getName().lastIndexOf(".")).equals(".wav") ||
                                    file.getName().substring(file.getName().lastIndexOf(".")).equals(".3gp") || file.getName().substring(file.getName().lastIndexOf(".")).equals(".mkv") || file.getName().substring(file.getName().lastIndexOf(".")).equals(".webm"))
                                    && duration != null && height > 0 && width > 0 && Integer.parseInt(duration) > 1000) {
                                // The row reaches this point only if the name ends exactly in one
                                // of the six listed extensions, and the comparison is
                                // case-sensitive. A name without a dot makes lastIndexOf return
                                // -1, so substring throws and the row is dropped. Because && stops
                                // early, the null check on duration runs before parseInt, and a
                                // non-numeric duration also throws and drops the row. For example,
                                // clip.mp4 with duration "1500" at 1280x720 is kept.
                                videos.add(videoModel);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    while (cursor.moveToNext());
                }
                // Posted only after the whole list is built. It also runs when no row matched,
                // which is how the empty view appears.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoAdapter.updateVideos(videos);
                        // An empty result shows emptyView and hides the grid; otherwise the
                        // reverse.
                        if (videos.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }


                    }
                });

            } catch (Exception e) {
                // A failure in the query or the scan is only printed. If it happens before
                // runOnUiThread, the list is never swapped in. doInBackground still returns
                // normally, so onPostExecute still dismisses the dialog.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so this Handler posts to the main looper.
            // After 600 ms it dismisses the dialog only if the dialog is non-null and still
            // showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }, 600);

        }
    }

}
