/*
 * Lists video statuses in a two-column grid for the app variant picked by
 * StatusSaverActivity.isWhatsAppSelected, and marks those already present in the save folder.
 * Below Android 11 it reads files straight from a status folder and fills FileAdapter. From
 * Android 11 on it reads DocumentFile entries from StatusUtils.getStatusDocuments, wraps the .mp4
 * ones in Status objects and fills StatusAdapter. Both adapters share emptyView and
 * downloadedFiles, the listing of the save folder that decides whether each row shows its download
 * button. onCreateView must run before loadStatuses, because it stores the activity in StatusUtils
 * and creates the only adapter loadStatuses fills.
 */
package com.evvitra.gbwhatsplus2023.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.Activity.StatusPreviewActivity;
import com.evvitra.gbwhatsplus2023.Activity.StatusSaverActivity;
import com.evvitra.gbwhatsplus2023.Model.Status;
import com.evvitra.gbwhatsplus2023.R;

import ads.ActionDispatcher;
import storage.FileCopier;
import androidx.documentfile.provider.DocumentFile;
import app.util.StatusUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Exactly one of fileAdapter and statusAdapter is created, chosen by SDK level in onCreateView;
 * the other stays null, so any code that touches an adapter must apply the same version check.
 */
public class WAVideoFragment extends Fragment {

    RecyclerView recyclerView;
    FileAdapter fileAdapter;
    StatusAdapter statusAdapter;
    TextView emptyView;
    /**
     * Files from the status folder, used only below Android 11; each reload replaces the list
     * instead of appending to it.
     */
    ArrayList<File> waFiles = new ArrayList<>();
    /**
     * Media in the save folder (waStatusPath or wabStatusPath). Rows compare their own file name
     * against these names, so this list must be listed again after every save for the buttons to
     * update.
     */
    ArrayList<File> downloadedFiles = new ArrayList<>();
    /**
     * Rows for Android 11 and later, rebuilt from scratch on each load.
     */
    ArrayList<Status> statuses = new ArrayList<>();
    /**
     * Skips the reload on the first onResume after onCreateView, which has already loaded the list
     * itself.
     */
    public boolean loaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume loaded is still false from onCreateView, so nothing is reloaded;
        // every later resume, such as returning from the preview screen, reloads the list.
        if (this.loaded) {
            loadStatuses();
        }
        this.loaded = true;
    }

    /**
     * Runs before the status list is read so that rows bound afterwards see the current saved
     * state. Any exception is swallowed, leaving the lists and views as they were when it was
     * thrown.
     */
    public void loadStatuses() {
        try {
            // The save folder depends on isWhatsAppSelected, and the same choice is made again by
            // both download buttons.
            downloadedFiles = StatusUtils.listMedia((StatusSaverActivity.isWhatsAppSelected)?new File(StatusUtils.statusSaverActivity.waStatusPath):new File(StatusUtils.statusSaverActivity.wabStatusPath), "video");
            // Android 11 is API level 30; this branch may use only fileAdapter, since only that
            // adapter exists at these levels.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ) {
                File file;
                // Prefer the legacy status folder, fall back to the one under Android/media
                if (StatusSaverActivity.isWhatsAppSelected) {

                    File mediaFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
                    File legacyFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/.Statuses");
                    if (legacyFolder.exists()) {
                        file = legacyFolder;
                    } else {
                        file = mediaFolder;
                    }
                } else {

                    File mediaFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
                    File legacyFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/.Statuses");

                    if (legacyFolder.exists()) {
                        file = legacyFolder;
                    } else {
                        file = mediaFolder;
                    }
                }

                // When neither folder exists, the adapter keeps its earlier list and waFiles is
                // not replaced.
                if (file.exists()) {
                    waFiles = StatusUtils.listMedia(file, "video");
                    fileAdapter.setFiles(waFiles);
                }
                // The empty view follows waFiles even when the folder was not listed; setFiles has
                // already set it when it was.
                if (waFiles.size() == 0) {
                    this.emptyView.setVisibility(View.VISIBLE);
                } else {
                    this.emptyView.setVisibility(View.GONE);
                }
            } else {
                // A new list is created instead of clearing the old one, so the adapter never
                // holds a list that is being refilled.
                this.statuses = new ArrayList<>();
                DocumentFile[] statusFiles = StatusUtils.getStatusDocuments();
                // With no documents the adapter is handed an empty list, which shows the empty
                // view.
                if (statusFiles == null) {
                    this.statusAdapter.setStatuses(this.statuses);
                    return;
                }
                if (StatusSaverActivity.isWhatsAppSelected) {
                    // Both loops apply the same filter. Only URIs whose lowercased string ends in
                    // .mp4 are kept: for example ".../ABC.MP4" is added, while ".../x.jpg" and
                    // ".nomedia" are not.
                    for (DocumentFile statusFile : statusFiles) {
                        File file = FileCopier.getDestinationFile(StatusUtils.statusSaverActivity, statusFile.getUri());
                        // Each Status holds the File returned by FileCopier.getDestinationFile,
                        // the document's last-modified time and its URI string.
                        if (!statusFile.getUri().toString().endsWith(".nomedia") && !statusFile.getUri().toString().toLowerCase().endsWith(".jpg")) {
                            if (!statusFile.getUri().toString().toLowerCase().endsWith(".png")) {
                                if(statusFile.getUri().toString().toLowerCase().endsWith(".mp4")) {
                                    this.statuses.add(new Status(file, statusFile.lastModified(), statusFile.getUri().toString()));
                                }

                            }
                        }
                    }
                } else {
                    for (DocumentFile statusFile : statusFiles) {
                        File file = FileCopier.getDestinationFile(StatusUtils.statusSaverActivity, statusFile.getUri());
                        if (!statusFile.getUri().toString().endsWith(".nomedia") && !statusFile.getUri().toString().toLowerCase().endsWith(".jpg")) {
                            if (!statusFile.getUri().toString().toLowerCase().endsWith(".png")) {
                                if(statusFile.getUri().toString().toLowerCase().endsWith(".mp4")) {
                                    this.statuses.add(new Status(file, statusFile.lastModified(), statusFile.getUri().toString()));
                                }

                            }
                        }
                    }
                }
                // Hands the list to the adapter, which also sets the empty view and redraws the
                // grid.
                this.statusAdapter.setStatuses(this.statuses);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this instance in a static field on StatusUtils, where other code can reach it.
        StatusUtils.videoFragment = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_w_a_video, container, false);
        recyclerView = view.findViewById(R.id.rv_wa_video);
        emptyView = view.findViewById(R.id.tv_nothing_to_display);

        loaded = false;
        // Must come before the adapters and loadStatuses are used, because the save-folder paths
        // and the adapters' context are read from this static.
        StatusUtils.statusSaverActivity = StatusSaverActivity.getInstance();

        recyclerView.setLayoutManager(new GridLayoutManager(StatusUtils.statusSaverActivity,2));

        // Below Android 11 rows are plain Files; at Android 11 and above they are Status objects
        // made from DocumentFiles.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            fileAdapter = new FileAdapter(StatusUtils.statusSaverActivity);
            recyclerView.setAdapter(fileAdapter);
        } else {
            statusAdapter = new StatusAdapter(StatusUtils.statusSaverActivity);
            recyclerView.setAdapter(statusAdapter);
        }

        // Runs only after the adapter exists, since loadStatuses writes its results straight into
        // it.
        loadStatuses();

        return view;
    }




    /**
     * Binds Status rows on Android 11 and later, using the Status title as the name compared
     * against the save folder.
     */
    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

        ArrayList<Status> statusList = new ArrayList<>();
        Context context;

        public class StatusViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail, playIcon, downloadButton;
            LinearLayout container;

            public StatusViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.iv_image_status);
                playIcon = view.findViewById(R.id.iv_play);
                downloadButton = view.findViewById(R.id.iv_download);
                container = view.findViewById(R.id.rl_image);
            }
        }

        public StatusAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the backing list without copying it; an empty list shows the fragment's
         * emptyView.
         */
        public void setStatuses(ArrayList<Status> list) {
            this.statusList = list;
            if(statusList.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_list_item, parent, false);
            return new StatusViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
            Status status = statusList.get(position);

            // Visibility is set on every bind because holders are reused. Example: saved names
            // ["a.mp4","b.mp4"] and title "b.mp4": the first pass shows the button, the second
            // hides it and stops. Without a match, the button stays visible.
            if(downloadedFiles.size() != 0) {
                for(int i = 0; i<downloadedFiles.size(); i++){
                    if(status.getTitle().equals(downloadedFiles.get(i).getName())){
                        holder.downloadButton.setVisibility(View.GONE);
                        break;
                    }else{
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                holder.downloadButton.setVisibility(View.VISIBLE);
            }

            // Glide loads the thumbnail from the Status path.
            Glide.with(context).load(status.getPath()).into(holder.thumbnail);


            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // After saving, the saved folder is listed again and all rows are redrawn
                        // so the button hides. A failed save shows a message and the button stays
                        // visible.
                        if (!StatusUtils.saveFile(status.getPath(), status.getTitle(), context, (StatusSaverActivity.isWhatsAppSelected)?StatusUtils.statusSaverActivity.waStatusPath:StatusUtils.statusSaverActivity.wabStatusPath)) {
                            Toast.makeText(context, "Failed to save!", Toast.LENGTH_SHORT).show();
                        }
                        // The save folder is listed again even after a failed save, so the grid
                        // always reflects what is actually on disk.
                        downloadedFiles = StatusUtils.listMedia((StatusSaverActivity.isWhatsAppSelected)?new File(StatusUtils.statusSaverActivity.waStatusPath):new File(StatusUtils.statusSaverActivity.wabStatusPath), "video");
                        notifyDataSetChanged();
                    }catch (Exception ignored){}
                }
            });

            holder.container.setOnClickListener(new View.OnClickListener() {
                // Fills the preview intent: statusUri starts as the status path and statusTitle as
                // its title. The downloaded extra depends on the button's current visibility, so
                // it reflects the state from the last bind.
                private void openPreview(Status status, StatusViewHolder holder, String s) {
                    Intent intent = new Intent(context, StatusPreviewActivity.class);
                    intent.putExtra("fromdownloaded", false);
                    intent.putExtra("statusUri", status.getPath());
                    intent.putExtra("statusTitle", status.getTitle());

                    if(holder.downloadButton.getVisibility() != View.VISIBLE){
                        intent.putExtra("downloaded", "downloaded");
                        // For a saved row, statusUri is replaced by the absolute path of the saved
                        // copy that has the same name. For example, title "b.mp4" points to the
                        // b.mp4 file in the save folder.
                        for(int i = 0; i<downloadedFiles.size(); i++){
                            if(status.getTitle().equals(downloadedFiles.get(i).getName())){
                                intent.putExtra("statusUri", downloadedFiles.get(i).getAbsoluteFile().toString());
                                break;
                            }
                        }
                    }else{
                        intent.putExtra("downloaded", "download");
                    }

                    startActivity(intent);
                }

                @Override
                public void onClick(View view) {
                    // The preview does not open directly: ActionDispatcher.dispatch receives a
                    // callback that opens it.
                    ActionDispatcher.getInstance().dispatch(getActivity(), s -> openPreview(status, holder, s));
                }
            });
        }

        @Override
        public int getItemCount() {
            return statusList.size();
        }
    }







    /**
     * Binds File rows below Android 11. It mirrors StatusAdapter but uses File names and absolute
     * paths instead of Status fields.
     */
    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

        ArrayList<File> files = new ArrayList<>();
        Context context;

        public class FileViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail, playIcon, downloadButton;
            LinearLayout container;

            public FileViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.iv_image_status);
                playIcon = view.findViewById(R.id.iv_play);
                downloadButton = view.findViewById(R.id.iv_download);
                container = view.findViewById(R.id.rl_image);
            }
        }

        public FileAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps a reference to the caller's list; since loadStatuses assigns the same list to
         * waFiles, both names refer to one list.
         */
        public void setFiles(ArrayList<File> list) {
            this.files = list;
            if(files.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_list_item, parent, false);
            return new FileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
            File file = files.get(position);

            // The rule is the same as in StatusAdapter: hide the button on the first matching name
            // in downloadedFiles, otherwise show it. This must be set on every bind because
            // holders are reused.
            if(downloadedFiles.size() != 0) {
                for(int i = 0; i<downloadedFiles.size(); i++){
                    if(file.getName().equals(downloadedFiles.get(i).getName())){
                        holder.downloadButton.setVisibility(View.GONE);
                        break;
                    }else{
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                holder.downloadButton.setVisibility(View.VISIBLE);
            }

            // getAbsoluteFile resolves a relative File against the working directory before Glide
            // loads it.
            Glide.with(context).load(file.getAbsoluteFile()).into(holder.thumbnail);

            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Copies the status file into the save folder of the selected variant. A
                        // false return shows a message, and the listing below runs either way.
                        if (!StatusUtils.copyFile(file, context, (StatusSaverActivity.isWhatsAppSelected)?StatusUtils.statusSaverActivity.waStatusPath:StatusUtils.statusSaverActivity.wabStatusPath)) {
                            Toast.makeText(context, "Failed to save!", Toast.LENGTH_SHORT).show();
                        }
                        downloadedFiles = StatusUtils.listMedia((StatusSaverActivity.isWhatsAppSelected)?new File(StatusUtils.statusSaverActivity.waStatusPath):new File(StatusUtils.statusSaverActivity.wabStatusPath), "video");
                        notifyDataSetChanged();
                    }catch (Exception ignored){}
                }
            });

            holder.container.setOnClickListener(new View.OnClickListener() {
                // No statusTitle extra is set here. statusUri is the status file's absolute path,
                // or the matching saved copy when the row's button is hidden.
                private void openPreview(File file, FileViewHolder holder, String s) {
                    Intent intent = new Intent(context, StatusPreviewActivity.class);
                    intent.putExtra("fromdownloaded", false);
                    intent.putExtra("statusUri", file.getAbsoluteFile().toString());
                    if(holder.downloadButton.getVisibility() != View.VISIBLE){
                        intent.putExtra("downloaded", "downloaded");
                        for(int i = 0; i<downloadedFiles.size(); i++){
                            if(file.getName().equals(downloadedFiles.get(i).getName())){
                                intent.putExtra("statusUri", downloadedFiles.get(i).getAbsoluteFile().toString());
                                break;
                            }
                        }
                    }else{
                        intent.putExtra("downloaded", "download");
                    }

                    startActivity(intent);
                }

                @Override
                public void onClick(View view) {
                    // As in StatusAdapter, the preview opens from the callback given to
                    // ActionDispatcher.dispatch, using this row's file and holder.
                    ActionDispatcher.getInstance().dispatch(getActivity(), s -> openPreview(file, holder, s));
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
