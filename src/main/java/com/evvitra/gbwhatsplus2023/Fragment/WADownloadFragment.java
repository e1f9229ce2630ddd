/*
 * Shows the media files already saved to the selected status folder as a two-column grid, and
 * opens the preview screen when one is tapped. onCreateView builds the grid and its adapter, then
 * calls loadFiles. loadFiles lists the folder through StatusUtils and hands the list to the
 * adapter. onResume and setUserVisibleHint call loadFiles again, but only once the initialized
 * flag has been set. Creating the fragment also stores it in StatusUtils.downloadFragment.
 */
package com.evvitra.gbwhatsplus2023.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.Activity.StatusPreviewActivity;
import com.evvitra.gbwhatsplus2023.Activity.StatusSaverActivity;
import com.evvitra.gbwhatsplus2023.R;

import ads.ActionDispatcher;
import app.util.StatusUtils;

import java.io.File;
import java.util.ArrayList;

public class WADownloadFragment extends Fragment {
    DownloadAdapter adapter;
    ArrayList<File> files = new ArrayList<>();
    /**
     * Set to false in onCreateView, which loads the list itself. The first onResume or visible
     * hint after that only sets the flag, so the list is not loaded twice. Each later call reloads
     * it.
     */
    public boolean initialized = false;
    TextView emptyView;
    RecyclerView recyclerView;

    /**
     * Binds one saved File to each grid cell. Its list is replaced as a whole through setFiles.
     */
    public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
        Context context;
        ArrayList<File> files = new ArrayList<>();

        class DownloadPreviewClickListener implements View.OnClickListener {
            final File file;

            DownloadPreviewClickListener(File file) {
                this.file = file;
            }

            /**
             * Marks the preview as coming from the saved list and passes the file's absolute path
             * as statusUri. The string handed back by the dispatcher is not read here.
             */
            private void openPreview(File file, String str) {
                Intent intent = new Intent(DownloadAdapter.this.context, StatusPreviewActivity.class);
                intent.putExtra("fromdownloaded", true);
                intent.putExtra("statusUri", file.getAbsoluteFile().toString());
                intent.putExtra("downloaded", "downloaded");
                WADownloadFragment.this.startActivity(intent);
            }

            @Override
            public void onClick(View view) {
                // The preview starts only when ActionDispatcher invokes the callback with
                // getActivity().
                ActionDispatcher.getInstance().dispatch(WADownloadFragment.this.getActivity(), s -> openPreview(file, s));
            }

        }

        public class DownloadViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            ImageView playIcon;
            ImageView thumbnail;

            public DownloadViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.iv_image_status);
                this.playIcon = view.findViewById(R.id.iv_play);
                this.container = view.findViewById(R.id.rl_image);
            }
        }

        public DownloadAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.files.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DownloadViewHolder downloadViewHolder, int position) {
            File file = this.files.get(position);
            // The check is case-sensitive. "clip.mp4" shows the play icon, but "CLIP.MP4" and
            // "photo.jpg" hide it.
            if (file.getAbsolutePath().endsWith(".mp4")) {
                downloadViewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                downloadViewHolder.playIcon.setVisibility(View.GONE);
            }
            Glide.with(this.context).load(file.getAbsoluteFile()).into(downloadViewHolder.thumbnail);
            // A fresh listener is set on every bind, so a recycled cell always opens the file it
            // currently shows.
            downloadViewHolder.container.setOnClickListener(new DownloadPreviewClickListener(file));
        }

        /**
         * Takes the caller's list as it is and redraws every cell. The empty view is handled by
         * loadFiles, not here.
         */
        public void setFiles(ArrayList<File> files) {
            this.files = files;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DownloadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_list_item, viewGroup, false));
        }
    }

    /**
     * Reloads when the page becomes visible again. Becoming hidden changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (this.initialized) {
                loadFiles();
            }
            this.initialized = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.initialized) {
            loadFiles();
        }
        this.initialized = true;
    }

    /**
     * Reads waStatusPath or wabStatusPath from the activity held in StatusUtils. That field and
     * the adapter are both set in onCreateView, so this must not run before it. The "all" argument
     * passes every media type to listMedia.
     */
    public void loadFiles() {
        if (StatusSaverActivity.isWhatsAppSelected) {
            this.files = StatusUtils.listMedia(new File(StatusUtils.statusSaverActivity.waStatusPath), "all");
        } else {
            this.files = StatusUtils.listMedia(new File(StatusUtils.statusSaverActivity.wabStatusPath), "all");
        }
        this.adapter.setFiles(this.files);
        // An empty folder shows the "nothing to display" text instead of the grid.
        if (this.files.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusUtils.downloadFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_w_a_download, viewGroup, false);
        this.emptyView = view.findViewById(R.id.tv_nothing_to_display);
        this.recyclerView = view.findViewById(R.id.rv_wa_download);
        this.initialized = false;
        // The activity instance is refreshed here because loadFiles and the adapter's Glide calls
        // depend on it.
        StatusUtils.statusSaverActivity = StatusSaverActivity.getInstance();
        this.recyclerView.setLayoutManager(new GridLayoutManager(StatusUtils.statusSaverActivity, 2));
        this.adapter = new DownloadAdapter(StatusUtils.statusSaverActivity);
        this.recyclerView.setAdapter(this.adapter);
        loadFiles();
        return view;
    }
}
