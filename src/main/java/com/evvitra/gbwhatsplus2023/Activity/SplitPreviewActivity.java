/*
 * Cuts the video at videoPath into mp4 parts with Mp4Composer and shows each finished part in a
 * three-column grid that supports selection, sharing and preview. A SingleSplit trims one range
 * from the intent. CustomSplit and WhrazSplit cut consecutive parts of selectedTime milliseconds,
 * and each onCompleted callback advances the shared startTime, endTime and currentPart fields
 * before starting the next part through splitNextPart. Every finished file goes through addVideo
 * into the shared StatusUtils.videoList, which the adapter displays and the share button falls
 * back to. Failed parts are deleted and retried up to five times, storage permission is checked
 * before each part split and each retry, and onResume starts a part-based split that was held back
 * for lack of permission.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.Model.VideoModel;
import com.evvitra.gbwhatsplus2023.R;

import java.io.File;
import java.util.ArrayList;

import ads.ActionDispatcher;
import app.util.ScreenUtils;
import app.util.StatusUtils;

public class SplitPreviewActivity extends AppCompatActivity {
    /**
     * Extra from the intent that picks the flow in onCreate; "CustomSplit" and "WhrazSplit" take
     * the same path.
     */
    String splitMode;
    TextView headerText;
    AlertDialog permissionDialog;
    /**
     * Length of each part in milliseconds; setupCustomSplit overwrites it with the selectedTime
     * extra, and it is added to both bounds after each finished part.
     */
    int splitDuration = 10000;
    /**
     * startTime and endTime bound the part being cut, currentPart counts from 1 up to totalParts,
     * and retryCount counts failures of the current part and is reset to 0 on each success.
     */
    int startTime = 0,endTime = 10000, currentPart = 1,totalParts,retryCount = 0;
    ImageView shareButton, backButton;
    /**
     * Total length parsed from the videoDuration extra, in the same milliseconds as the trim
     * bounds.
     */
    int videoDuration;
    String videoPath;
    /**
     * Back-confirmation dialog, kept in a field so showFinishedState can rewrite its texts if it
     * is still open when the job ends.
     */
    Dialog dialog;
    TextView allowText , cancelText,subText;
    RelativeLayout progressLayout,progressLayout2;
    CircularProgressBar progressBar,progressBar2;
    /**
     * Parts the user picked, in pick order; a part's position in this list is the number shown on
     * its tile.
     */
    ArrayList<VideoModel> selectedVideos = new ArrayList<>();
    /**
     * True while tiles are being selected; taps then toggle selection instead of opening a
     * preview, and back clears it.
     */
    boolean selectionMode;
    TextView partCountText,percentText;
    /**
     * Folder that receives the parts, chosen in onCreate by SDK level and deleted when the user
     * confirms leaving.
     */
    String outputDir;
    RecyclerView recyclerView;
    SplitVideoAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * The running Mp4Composer job; it stays null until a part starts, which lets onResume tell
     * whether a held-back split still needs starting, and the back dialog cancels it.
     */
    Mp4Composer splitter;
    /**
     * Time of the last accepted share tap, used for the 1300 ms debounce.
     */
    private long lastClickTime = 0;
    /**
     * Reads the extras, sets up views and click handlers, then starts the flow chosen by
     * splitMode. videoDuration must be a numeric string because Integer.parseInt throws otherwise,
     * and splitMode must be present because a switch on a null String throws; any other mode
     * starts no split.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_preview);
        splitMode = getIntent().getStringExtra("splitMode");
        videoDuration = Integer.parseInt(getIntent().getStringExtra("videoDuration"));
        videoPath = getIntent().getStringExtra("videoPath");
        // Below Android 11 parts go to VideoSplitter5/videos under the external storage root; from
        // Android 11 on they go under the app's own files directory.
        outputDir = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? Environment.getExternalStorageDirectory().getPath() + File.separator + "VideoSplitter5" + "/" + "videos" : getFilesDir().toString() + File.separator + "VideoSplitter5" + "/" + "videos";
        ImageView nativePred1 =  findViewById(R.id.nativePred1);


        // The promo image is shown only when ads are enabled, the admob2appopen value is non-empty
        // and the network is up; tapping it opens that value in a custom tab.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2appopen()!= null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2appopen()) && ScreenUtils.isNetworkAvailable(SplitPreviewActivity.this)) {

            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(SplitPreviewActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2appopen());
                }
            });
        } else {
            nativePred1.setVisibility(View.GONE);
        }


        progressLayout = findViewById(R.id.rl_progress);
        progressBar = findViewById(R.id.circularProgressBar);
        progressLayout2 = findViewById(R.id.rl_progress_2);
        progressBar2 = findViewById(R.id.circularProgressBar_2);
        partCountText = findViewById(R.id.tv_video_split_no);
        percentText = findViewById(R.id.tv_video_split_no_2);
        shareButton = findViewById(R.id.iv_share);
        recyclerView = findViewById(R.id.rv_splitted_video);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 1300 ms of the last accepted one are ignored: after an accepted tap
                // at 0, a tap at 1000 does nothing and one at 1400 goes through.
                long clickTime = System.currentTimeMillis();
                if (clickTime - lastClickTime < 1300) {
                    return;
                }
                lastClickTime = clickTime;

                // With nothing selected, every generated part in StatusUtils.videoList is shared;
                // otherwise only the selected ones are.
                if (selectedVideos.size() == 0) {
                    StatusUtils.showShareDialog(SplitPreviewActivity.this, StatusUtils.videoList);
                } else {
                    StatusUtils.showShareDialog(SplitPreviewActivity.this, selectedVideos);
                }

            }
        });

        switch (splitMode) {
            case "CustomSplit":
            case "WhrazSplit":
                setupCustomSplit();
                break;
            case "SingleSplit":
                splitSingleVideo();
                break;
        }
    }

    /**
     * Cuts one range, from startTime to endTime taken from the intent, which default to 100 ms in
     * from each end; these locals hide the fields of the same names. Progress goes to progressBar2
     * as a percentage, and completion goes through addVideo and then showFinishedState.
     */
    private void splitSingleVideo() {
        try {
            int startTime = getIntent().getIntExtra("startTime", 100);
            int endTime = getIntent().getIntExtra("endTime", videoDuration - 100);
            percentText.setText("0%");
            progressLayout.setVisibility(View.GONE);
            // The name is the source file name with ".mp4" removed plus the part number, so
            // clip.mp4 becomes clip1.mp4 here, since currentPart is still 1.
            String outputPath = outputDir + "/" + new File(videoPath).getName().replace(".mp4", "") + (currentPart) + ".mp4";
            splitter = new Mp4Composer(new File(videoPath).getAbsolutePath(), outputPath)
                    .trim(startTime, endTime)
                    .listener(new Mp4Composer.Listener() {
                        @Override
                        public void onProgress(double v) {
                            // Mp4Composer reports progress as a fraction from 0 to 1, and the
                            // views are touched only on the UI thread; 0.37 sets the bar to 37 and
                            // shows 37%.
                            runOnUiThread(new Runnable() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void run() {

                                    try {
                                        progressBar2.setProgress((float) v * 100.0F);
                                        percentText.setText((int) (v * 100) + "%");
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCurrentWrittenVideoTime(long timeUs) {

                        }

                        @Override
                        public void onCanceled() {

                        }

                        @Override
                        public void onCompleted() {

                            retryCount = 0;

                            // addVideo posts its view changes first, so the posted
                            // showFinishedState runs after them and hides the progress layout that
                            // addVideo has just made visible.
                            addVideo(outputPath);

                            runOnUiThread(() -> showFinishedState());
                        }

                        @Override
                        public void onFailed(Exception e) {
                            try {

                                // give up after five retries
                                if (retryCount == 5) {
                                    runOnUiThread(() -> showError());
                                } else {
                                    // Each failure deletes any partial output so the retry writes
                                    // a fresh file; with retryCount starting at 0, the sixth
                                    // failure shows the error. Without storage permission no retry
                                    // is started.
                                    retryCount++;
                                    if (new File(outputPath).exists()) {
                                        new File(outputPath).delete();
                                    }
                                    if (hasStoragePermission()) {
                                        // The retry reads the same intent extras and currentPart
                                        // again, so it cuts the same range to the same file name.
                                        runOnUiThread(() -> splitSingleVideo());
                                    }
                                }
                            } catch (Exception e1) {
                            }
                        }
                    })
                    .start();
        } catch (Exception e) {

        }
    }

    /**
     * Reads the part length, resets the window to the first part, computes totalParts and starts
     * the first part if storage permission is held. Otherwise splitter stays null, and onResume
     * starts the split once permission is granted.
     */
    private void setupCustomSplit() {
        splitDuration = getIntent().getIntExtra("selectedTime", 10000);
        startTime = 0;
        endTime = splitDuration;
        // Parts are the duration minus 999 ms divided by the part length, rounded up, so a tail
        // under about one second does not get its own part. For example, 25000 ms at 10000 gives
        // 2.4001, so 3 parts. 20999 ms gives exactly 2.0, so 2 parts, and the last part runs from
        // 10000 to 20999. 21000 ms gives 3 parts. Durations of 999 ms or less give 1 part.
        float parts = ((float) (videoDuration-999) / splitDuration);

        // round the number of parts up, to at least one
        totalParts = (int) parts;
        // A duration under 999 ms gives a negative quotient that casts to 0, and the totalParts ==
        // 0 test lifts it to 1; for example, 500 ms gives -0.0499, then 0, then 1.
        if(parts > totalParts || totalParts == 0){
            totalParts = totalParts + 1;
        }
        // Shows the starting count, such as "1/3", before any part is done.
        percentText.setText(currentPart + "/" + totalParts);
        progressLayout.setVisibility(View.GONE);
        if (hasStoragePermission()) {
            splitNextPart();
        }
    }
    /**
     * Below Android 6 permissions are granted at install, so this returns true. From Android 13
     * both media read permissions must be granted, and in between both external storage read and
     * write permissions must be granted.
     */
    boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED);
        } else {
            return (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
        }
    }
    /**
     * Grid adapter over the generated parts. It reads and changes the activity's selectedVideos
     * and selectionMode directly, so the selection state lives in the activity and survives
     * adapter refreshes.
     */
    public class SplitVideoAdapter extends RecyclerView.Adapter<SplitVideoAdapter.VideoViewHolder> {
        ArrayList<VideoModel> videos = new ArrayList<>();
        Context context;
        public SplitVideoAdapter(Context context, ArrayList<VideoModel> videos) {
            this.context = context;
            this.videos = videos;
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * Binds the thumbnail, length, name and size, marks the tile if it is selected, and wires
         * its long-press and tap handlers.
         */
        @Override
        public void onBindViewHolder(final VideoViewHolder holder, @SuppressLint("RecyclerView") final int i) {
            final VideoModel videoModel = videos.get(i);
            Glide.with(context).load(videoModel.getVideoPath()).override(200, 200).into(holder.thumbImage);
            // The stored duration is in milliseconds and is divided to whole seconds for
            // StatusUtils.formatDuration; 25400 becomes 25.
            holder.durationText.setText(StatusUtils.formatDuration(Integer.parseInt(videoModel.getVideoDuration()) / 1000));
            holder.nameText.setText(new File(videoModel.getVideoPath()).getName());
            holder.nameText.setSelected(true);
            // The file length in bytes divided by 1048576 gives megabytes to two decimals; 5242880
            // bytes shows as "5.00 MB".
            holder.sizeText.setText(String.format("%.2f", (float) new File(videoModel.getVideoPath()).length() / 1048576) + " MB");
            if (selectionMode) {
                // The badge is the 1-based position in selectedVideos, so the third tile picked
                // shows 3. Every selection change calls notifyDataSetChanged, which renumbers the
                // remaining tiles.
                for (int j = 0; j < selectedVideos.size(); j++) {
                    if (selectedVideos.get(j).getVideoPath().equals(videoModel.getVideoPath())) {
                        holder.countText.setText((j + 1) + "");
                        holder.selectedOverlay.setVisibility(View.VISIBLE);
                        break;
                    }
                    holder.selectedOverlay.setVisibility(View.GONE);
                }
            } else {
                holder.selectedOverlay.setVisibility(View.GONE);
            }
            // Long press is wired only when there is more than one part, so a lone part can only
            // be tapped to preview.
            if (videos.size() != 1) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Toggles this tile. Removing the last selected tile leaves selection
                        // mode, and the first long press outside selection mode enters it.
                        if (selectionMode) {
                            if (holder.selectedOverlay.getVisibility() == View.VISIBLE) {
                                if (selectedVideos.size() == 1) {
                                    selectionMode = false;
                                }
                                for (int j = 0; j < selectedVideos.size(); j++) {
                                    if (selectedVideos.get(j).getVideoPath().equals(videoModel.getVideoPath())) {
                                        // A tile is matched by path rather than by object, and
                                        // only the first match is removed.
                                        selectedVideos.remove(j);
                                        break;
                                    }
                                }
                                holder.selectedOverlay.setVisibility(View.GONE);
                            } else {
                                selectedVideos.add(videoModel);
                                holder.selectedOverlay.setVisibility(View.VISIBLE);
                            }
                        } else {
                            selectionMode = true;
                            selectedVideos.add(videoModel);
                            holder.selectedOverlay.setVisibility(View.VISIBLE);
                        }
                        // Rebinding all tiles refreshes every badge number after the selection
                        // changes.
                        notifyDataSetChanged();
                        return true;
                    }
                });
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle as the long press, but a tap changes the selection only once
                    // selection mode is on; otherwise it opens the preview.
                    if (selectionMode) {
                        if (holder.selectedOverlay.getVisibility() == View.VISIBLE) {
                            if (selectedVideos.size() == 1) {
                                selectionMode = false;
                            }
                            for (int j = 0; j < selectedVideos.size(); j++) {
                                if (selectedVideos.get(j).getVideoPath().equals(videoModel.getVideoPath())) {
                                    selectedVideos.remove(j);
                                    break;
                                }
                            }
                            holder.selectedOverlay.setVisibility(View.GONE);
                        } else {
                            selectedVideos.add(videoModel);
                            holder.selectedOverlay.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                    } else {
                        // The preview is opened from the ActionDispatcher callback rather than
                        // directly; openVideoPreview ignores the callback's result string.
                        ActionDispatcher.getInstance().dispatch(SplitPreviewActivity.this, result -> openVideoPreview(videoModel, result));
                    }
                }
                private void openVideoPreview(VideoModel videoModel, String result) {
                    Intent intent = new Intent(SplitPreviewActivity.this, VideoPreviewActivity.class);
                    intent.putExtra("videoPath", videoModel.getVideoPath());
                    // Passes the duration as its stored string of milliseconds.
                    intent.putExtra("videoDuration", videoModel.getVideoDuration());
                    startActivity(intent);
                }
            });
        }
        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_selected_item, viewGroup, false);
            return new VideoViewHolder(view);
        }
        /**
         * Replaces the list reference and rebinds all tiles; callers pass StatusUtils.videoList,
         * which addVideo has already appended to.
         */
        public void updateVideos(ArrayList<VideoModel> videos) {
            this.videos = videos;
            notifyDataSetChanged();
        }
        /**
         * Holds the tile's views, looked up once from video_selected_item.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            TextView durationText;
            TextView nameText;
            TextView sizeText;
            ImageView thumbImage;
            RelativeLayout selectedOverlay;
            TextView countText;

            public VideoViewHolder(View view) {
                super(view);
                durationText = view.findViewById(R.id.tv_video_duration);
                nameText = view.findViewById(R.id.tv_video_name);
                sizeText = view.findViewById(R.id.tv_video_size);
                thumbImage = view.findViewById(R.id.iv_video_thumb);
                selectedOverlay = view.findViewById(R.id.rl_selected);
                countText = view.findViewById(R.id.tv_video_count);
            }
        }
    }
    /**
     * Called from Mp4Composer callbacks; all work is posted to the UI thread. It switches the
     * visible progress from the second indicator to the first, reads the new part's length,
     * appends the part to StatusUtils.videoList, and creates or refreshes the grid.
     */
    public void addVideo(String outputPath) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        progressLayout2.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        File file = new File(outputPath);
                        String name = file.getName();
                        String absolutePath = file.getAbsolutePath();
                        // Stays 0 when the metadata cannot be read, so the tile shows a zero
                        // length instead of the method failing.
                        long duration = 0;
                        try {
                            retriever.setDataSource(file.getPath());
                            // duration in milliseconds
                            duration = (long) Double.parseDouble(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        } catch (Exception e) {

                        }
                        retriever.release();

                        VideoModel videoModel = new VideoModel();
                        videoModel.setVideoName(name);
                        videoModel.setVideoPath(absolutePath);
                        videoModel.setVideoDuration(String.valueOf(duration));
                        StatusUtils.videoList.add(videoModel);

                        // The first finished part creates the three-column grid and its adapter;
                        // later parts only refresh it.
                        if (adapter == null) {
                            layoutManager = new GridLayoutManager(SplitPreviewActivity.this, 3);
                            recyclerView.setLayoutManager(layoutManager);
                            adapter = new SplitVideoAdapter(SplitPreviewActivity.this, StatusUtils.videoList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.updateVideos(StatusUtils.videoList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Ends a job in the UI by hiding progress and showing share. If the back dialog opened during
     * processing is still showing, its "Stop!" texts become a delete confirmation, because with
     * progress hidden its Exit no longer cancels and only finishes and deletes outputDir.
     */
    private void showFinishedState() {
        progressLayout.setVisibility(View.GONE);
        shareButton.setVisibility(View.VISIBLE);
        try {
        if (dialog != null) {
            if (dialog.isShowing()) {
                headerText.setText("Delete!");
                subText.setText("This process can't be undone");
                allowText.setText("Delete");
                headerText.setTextColor(Color.parseColor("#FF7A7A"));
                allowText.setTextColor(Color.parseColor("#FF7A7A")); cancelText.setTextColor(Color.parseColor("#FFFFFF"));
            }

        }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * Shown once the sixth failure of a part ends the retries; no further part is started.
     */
    private void showError() {
        Toast.makeText(SplitPreviewActivity.this, "Something thing went wrong, Please try later.", Toast.LENGTH_SHORT).show();

    }

    /**
     * Cuts part currentPart from startTime to endTime. On success, onCompleted advances the window
     * by splitDuration and calls this again, so parts are produced one at a time, in order, until
     * currentPart equals totalParts.
     */
    public void splitNextPart() {
        try {

            // Same naming as the single split, so clip.mp4 part 3 is clip3.mp4; a retry reuses the
            // name.
            String outputPath = outputDir + "/" + new File(videoPath).getName().replace(".mp4", "") + (currentPart) + ".mp4";

            // the last part runs to the end of the video
            if (currentPart == totalParts) {
                // For 25000 ms cut into 10000 ms parts, part 3's end would have advanced to 30000;
                // it is set to 25000 instead.
                endTime = videoDuration;
            }
            if (hasStoragePermission()) {
                splitter = new Mp4Composer(new File(videoPath).getAbsolutePath(), outputPath)
                        .trim(startTime, endTime)
                        .listener(new Mp4Composer.Listener() {
                            @Override
                            public void onProgress(double v) {

                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Progress goes to whichever indicator is visible:
                                                // the second one during the first part, and the
                                                // first one after addVideo swaps them.
                                                if (progressLayout.getVisibility() == View.VISIBLE) {
                                                    progressBar.setProgress((float) v * 100.0F);
                                                } else if (progressLayout2.getVisibility() == View.VISIBLE) {
                                                    progressBar2.setProgress((float) v * 100.0F);
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onCurrentWrittenVideoTime(long timeUs) {

                            }

                            @Override
                            public void onCanceled() {

                            }
                            @Override
                            public void onCompleted() {
                                try {
                                    retryCount = 0;

                                    addVideo(outputPath);
                                    // The check comes before the increment, so with 3 parts the
                                    // job ends right after part 3 completes.
                                    if (totalParts == currentPart) {
                                        runOnUiThread(() -> showFinishedState());
                                    } else {
                                        currentPart = currentPart + 1;
                                        // Both bounds move by one part length; 0–10000 becomes
                                        // 10000–20000.
                                        endTime = endTime + splitDuration;
                                        startTime = startTime + splitDuration;

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Resets the bar and shows the new count, for
                                                // example "2/3".
                                                progressBar.setProgress(0);
                                                partCountText.setText(currentPart + "/" + totalParts);
                                            }
                                        });
                                        if (hasStoragePermission()) {
                                            // The next part is started from inside this callback
                                            // rather than from the UI thread.
                                            splitNextPart();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                            @Override
                            public void onFailed(Exception e) {
                                try {

                                    // give up after five retries
                                    if (retryCount == 5) {

                                        runOnUiThread(() -> showError());
                                    } else {
                                        // Same retry rule as the single split: the partial output
                                        // is deleted, the sixth failure stops with an error, and
                                        // no retry starts without permission.
                                        retryCount++;
                                        if (new File(outputPath).exists()) {
                                            new File(outputPath).delete();
                                        }
                                        if (hasStoragePermission()) {
                                            splitNextPart();
                                        }
                                    }
                                } catch (Exception e1) {
                                }
                            }
                        })
                        .start();
            }
        } catch (Exception e) {
        }
    }
    /**
     * In selection mode, back only clears the selection. The adapter exists then, because only its
     * item clicks turn selectionMode on. Otherwise a dialog asks before leaving.
     */
    @Override
    public void onBackPressed() {
        if (selectionMode) {
            selectionMode = false;
            selectedVideos = new ArrayList<>();
            adapter.updateVideos(StatusUtils.videoList);
        } else {
            dialog = new Dialog(SplitPreviewActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_permission);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.82f);
            window.setAttributes(attributes);
            allowText = dialog.findViewById(R.id.tv_allow);
            cancelText = dialog.findViewById(R.id.tv_cancel);
            subText = dialog.findViewById(R.id.tv_sub_text);
            headerText = dialog.findViewById(R.id.tv_header);

            // The wording depends on whether a job is still running, judged by whether either
            // progress layout is visible.
            if(progressLayout.getVisibility()== View.VISIBLE ||progressLayout2.getVisibility()== View.VISIBLE){
                headerText.setText("Stop!");
                subText.setText("Process will be stopped!");
                allowText.setText("Exit");

            }else{
                headerText.setText("Go back?");
                subText.setText("Generated parts of video will be deleted, if you exit from this page.");
                allowText.setText("Exit");
            }
            allowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A running job is cancelled first. The activity then finishes and hands
                    // outputDir to StatusUtils.deleteFile, as the dialog text warns.
                    if(progressLayout.getVisibility()==View.VISIBLE || progressLayout2.getVisibility()==View.VISIBLE){
                        try {
                            splitter.cancel();
                        }catch (Exception e){
                        }
                    }
                    finish();
                    StatusUtils.deleteFile(new File(outputDir));
                    dialog.dismiss();
                }
            });
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }
    /**
     * Runs on every return to the screen, including after the settings page. Without permission, a
     * non-cancelable dialog offers the app settings or exit; with permission, it closes that
     * dialog and starts a part split that setupCustomSplit held back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!hasStoragePermission()) {
            try {
                // Dismisses an earlier dialog so repeated resumes do not stack copies.
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            } catch (Exception e) {

            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(SplitPreviewActivity.this);
            View dialogView = LayoutInflater.from(SplitPreviewActivity.this).inflate(R.layout.dialog_permission, null, false);
            dialog.setView(dialogView);
            dialog.setCancelable(false);
            TextView cancelText = dialogView.findViewById(R.id.tv_cancel);
            TextView allowText = dialogView.findViewById(R.id.tv_allow);
            cancelText.setText("Exit");
            permissionDialog = dialog.create();
            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            allowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens this app's details page in system settings, where the user can grant
                    // the storage permissions.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    permissionDialog.dismiss();
                }
            });
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    permissionDialog.dismiss();
                    finish();
                }
            });
            permissionDialog.show();
        } else {
            try {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            } catch (Exception e) {
            }
            // A split that waited for the permission at launch starts once it is granted.
            if (splitter == null && totalParts > 0) {
                // totalParts stays 0 in the single-split flow, so this resumes only part-based
                // splits; once a job has started, splitter is set and the split is not started
                // twice.
                splitNextPart();
            }
        }
    }
}
