/*
 * Lists status images from the selected status folder and offers to save or preview each one.
 * Which adapter is used depends on the API level. Below Android 11, FileImageAdapter binds plain
 * Files found in the status directory. From Android 11, StatusImageAdapter binds Status objects
 * built from DocumentFiles returned by StatusUtils.getStatusDocuments. Both adapters read the
 * shared savedFiles list, the images already copied to the save folder, to decide whether a cell
 * shows its download button. After a save they re-list that folder and redraw. loadStatuses runs
 * in onCreateView and on each later onResume.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.Activity.StatusPreviewActivity;
import com.evvitra.gbwhatsplus2023.Activity.StatusSaverActivity;
import com.evvitra.gbwhatsplus2023.Model.Status;
import com.evvitra.gbwhatsplus2023.R;

import ads.ActionDispatcher;
import androidx.documentfile.provider.DocumentFile;
import storage.FileCopier;
import app.util.StatusUtils;

import java.io.File;
import java.util.ArrayList;

public class WAImageFragment extends Fragment {
    FileImageAdapter fileAdapter;
    /**
     * Files listed from the status directory. Only filled below Android 11.
     */
    ArrayList<File> fileStatuses = new ArrayList();
    public boolean initialized = false;
    TextView emptyView;
    RecyclerView recyclerView;
    /**
     * Images already in the save folder. A status counts as saved when its file name equals one of
     * these names. Refreshed by loadStatuses and after each save.
     */
    ArrayList<File> savedFiles = new ArrayList();
    /**
     * Android 11+ entries rebuilt on every loadStatuses call.
     */
    ArrayList<Status> statuses = new ArrayList();
    StatusImageAdapter statusAdapter;

    /**
     * Adapter used below Android 11. Each cell shows one File, a download button unless that name
     * is saved, and a preview on tap.
     */
    public class FileImageAdapter extends RecyclerView.Adapter<FileImageAdapter.FileViewHolder> {
        Context context;
        ArrayList<File> files = new ArrayList();

        class FilePreviewClickListener implements View.OnClickListener {
            final File file;
            final FileViewHolder holder;

            FilePreviewClickListener(File file, FileViewHolder holder) {
                this.file = file;
                this.holder = holder;
            }

            /**
             * statusUri starts as the status file's own path. It is replaced by the saved copy's
             * path only when the cell shows as saved and a same-named file is found. If no name
             * matches, the original path is kept but the extra still reads "downloaded". The str
             * argument is not read.
             */
            private void openPreview(File file, FileViewHolder fileViewHolder, String str) {
                Intent intent = new Intent(FileImageAdapter.this.context, StatusPreviewActivity.class);
                int i = 0;
                intent.putExtra("fromdownloaded", false);
                intent.putExtra("statusUri", file.getAbsoluteFile().toString());
                // The cell's button visibility, set in onBindViewHolder from savedFiles, decides
                // which mode the preview opens in.
                if (fileViewHolder.downloadButton.getVisibility() != View.VISIBLE) {
                    while (i < WAImageFragment.this.savedFiles.size()) {
                        if (file.getName().equals(WAImageFragment.this.savedFiles.get(i).getName())) {
                            intent.putExtra("statusUri", WAImageFragment.this.savedFiles.get(i).getAbsoluteFile().toString());
                            break;
                        }
                        i++;
                    }
                    intent.putExtra("downloaded", "downloaded");
                } else {
                    intent.putExtra("downloaded", "download");
                }
                WAImageFragment.this.startActivity(intent);
            }

            @Override
            public void onClick(View view) {
                ActionDispatcher.getInstance().dispatch(WAImageFragment.this.getActivity(), (s) -> {
                    openPreview(file, holder, s);
                });
            }
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            ImageView downloadButton;
            ImageView playIcon;
            ImageView thumbnail;

            public FileViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.iv_image_status);
                this.playIcon = view.findViewById(R.id.iv_play);
                this.downloadButton = view.findViewById(R.id.iv_download);
                this.container = view.findViewById(R.id.rl_image);
            }
        }

        public FileImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.files.size();
        }

        @Override
        public void onBindViewHolder(@NonNull FileViewHolder fileViewHolder, int position) {
            File file = this.files.get(position);
            int i = 0;
            // Hide the download button when a file with the same name is already saved
            if (WAImageFragment.this.savedFiles.size() != 0) {
                // For savedFiles [a.jpg, b.jpg] and file b.jpg, i=0 sets the button VISIBLE, then
                // i=1 matches, sets it GONE and stops. For c.jpg every pass sets it VISIBLE.
                while (i < WAImageFragment.this.savedFiles.size()) {
                    if (file.getName().equals(WAImageFragment.this.savedFiles.get(i).getName())) {
                        fileViewHolder.downloadButton.setVisibility(View.GONE);
                        break;
                    } else {
                        fileViewHolder.downloadButton.setVisibility(View.VISIBLE);
                        i++;
                    }
                }
            } else {
                fileViewHolder.downloadButton.setVisibility(View.VISIBLE);
            }
            // Only images are listed here, so the play icon is always hidden.
            fileViewHolder.playIcon.setVisibility(View.GONE);
            Glide.with(this.context).load(file.getAbsoluteFile()).into(fileViewHolder.thumbnail);
            // The listener captures this bind's file, so a recycled cell saves the file it now
            // shows.
            fileViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // After copying, savedFiles is re-listed and every item rebound so this
                        // item's button hides. A failed copy shows a message and the button stays.
                        if (!StatusUtils.copyFile(file, FileImageAdapter.this.context, StatusSaverActivity.isWhatsAppSelected ? StatusUtils.statusSaverActivity.waStatusPath : StatusUtils.statusSaverActivity.wabStatusPath)) {
                            Toast.makeText(FileImageAdapter.this.context, "Failed to save!", Toast.LENGTH_SHORT).show();
                        }
                        // The refreshed list uses "image", the same type as loadStatuses, so the
                        // name comparison sees the same set of files.
                        WAImageFragment.this.savedFiles = StatusUtils.listMedia(StatusSaverActivity.isWhatsAppSelected ? new File(StatusUtils.statusSaverActivity.waStatusPath) : new File(StatusUtils.statusSaverActivity.wabStatusPath), "image");
                        FileImageAdapter.this.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            });
            // The holder is passed so the click reads the button's visibility at click time, not
            // at bind time.
            fileViewHolder.container.setOnClickListener(new FilePreviewClickListener(file, fileViewHolder));
        }

        @NonNull
        @Override
        public FileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new FileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.status_list_item, viewGroup, false));
        }

        /**
         * Unlike the download list, the empty view is updated here on every list change, so an
         * empty list shows the empty text.
         */
        public void setFiles(ArrayList<File> files) {
            this.files = files;
            if (files.size() == 0) {
                WAImageFragment.this.emptyView.setVisibility(View.VISIBLE);
            } else {
                WAImageFragment.this.emptyView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Android 11+ counterpart of FileImageAdapter. It binds Status objects, matches saved files by
     * getTitle(), loads thumbnails from getPath(), and saves through StatusUtils.saveFile instead
     * of copyFile.
     */
    public class StatusImageAdapter extends RecyclerView.Adapter<StatusImageAdapter.StatusViewHolder> {
        Context context;
        ArrayList<Status> statuses = new ArrayList();

        class StatusPreviewClickListener implements View.OnClickListener {
            final Status status;
            final StatusViewHolder holder;

            StatusPreviewClickListener(Status status, StatusViewHolder holder) {
                this.status = status;
                this.holder = holder;
            }

            /**
             * Also passes statusTitle. statusUri starts as getPath() and is swapped for the saved
             * copy's path when a saved name equals the title.
             */
            private void openPreview(Status status, StatusViewHolder statusViewHolder, String str) {
                Intent intent = new Intent(StatusImageAdapter.this.context, StatusPreviewActivity.class);
                int i = 0;
                intent.putExtra("fromdownloaded", false);
                intent.putExtra("statusUri", status.getPath());
                intent.putExtra("statusTitle", status.getTitle());
                if (statusViewHolder.downloadButton.getVisibility() != View.VISIBLE) {
                    while (i < WAImageFragment.this.savedFiles.size()) {
                        if (status.getTitle().equals(WAImageFragment.this.savedFiles.get(i).getName())) {
                            intent.putExtra("statusUri", WAImageFragment.this.savedFiles.get(i).getAbsoluteFile().toString());
                            break;
                        }
                        i++;
                    }
                    intent.putExtra("downloaded", "downloaded");
                } else {
                    intent.putExtra("downloaded", "download");
                }
                WAImageFragment.this.startActivity(intent);
            }

            @Override
            public void onClick(View view) {
                ActionDispatcher.getInstance().dispatch(WAImageFragment.this.getActivity(), (s) -> {
                    openPreview(status, holder, s);
                });
            }
        }

        public class StatusViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            ImageView downloadButton;
            ImageView playIcon;
            ImageView thumbnail;

            public StatusViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.iv_image_status);
                this.playIcon = view.findViewById(R.id.iv_play);
                this.downloadButton = view.findViewById(R.id.iv_download);
                this.container = view.findViewById(R.id.rl_image);
            }
        }

        public StatusImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.statuses.size();
        }

        @Override
        public void onBindViewHolder(@NonNull StatusViewHolder statusViewHolder, int position) {
            Status status = this.statuses.get(position);
            int i = 0;
            // Hide the download button when a file with the same name is already saved
            if (WAImageFragment.this.savedFiles.size() != 0) {
                // Unlike the file adapter, i is incremented after both branches, but a match still
                // breaks at once. Titles [x.jpg] against status y.jpg leave the button VISIBLE.
                while (i < WAImageFragment.this.savedFiles.size()) {
                    if (status.getTitle().equals(WAImageFragment.this.savedFiles.get(i).getName())) {
                        statusViewHolder.downloadButton.setVisibility(View.GONE);
                        break;
                    } else {
                        statusViewHolder.downloadButton.setVisibility(View.VISIBLE);
                    }
                    i++;
                }
            } else {
                statusViewHolder.downloadButton.setVisibility(View.VISIBLE);
            }
            statusViewHolder.playIcon.setVisibility(View.GONE);
            // getPath() is passed to Glide as a string, so Glide resolves it as a path or URI.
            Glide.with(this.context).load(status.getPath()).into(statusViewHolder.thumbnail);
            statusViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // saveFile receives the path and the title separately, and the title is
                        // the name later matched against savedFiles. A false result shows the
                        // failure toast, but the list is still refreshed.
                        if (!StatusUtils.saveFile(status.getPath(), status.getTitle(), StatusImageAdapter.this.context, StatusSaverActivity.isWhatsAppSelected ? StatusUtils.statusSaverActivity.waStatusPath : StatusUtils.statusSaverActivity.wabStatusPath)) {
                            Toast.makeText(StatusImageAdapter.this.context, "Failed to save!", Toast.LENGTH_SHORT).show();
                        }
                        WAImageFragment.this.savedFiles = StatusUtils.listMedia(StatusSaverActivity.isWhatsAppSelected ? new File(StatusUtils.statusSaverActivity.waStatusPath) : new File(StatusUtils.statusSaverActivity.wabStatusPath), "image");
                        StatusImageAdapter.this.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            });
            statusViewHolder.container.setOnClickListener(new StatusPreviewClickListener(status, statusViewHolder));
        }

        @NonNull
        @Override
        public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.status_list_item, viewGroup, false));
        }

        /**
         * Also used by loadStatuses with an empty list when no documents are found, which brings
         * up the empty text.
         */
        public void setStatuses(ArrayList<Status> statuses) {
            this.statuses = statuses;
            if (statuses.size() == 0) {
                WAImageFragment.this.emptyView.setVisibility(View.VISIBLE);
            } else {
                WAImageFragment.this.emptyView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The first resume after onCreateView only sets the flag, because onCreateView has already
     * loaded. Later resumes reload, so saves made on other screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.initialized) {
            loadStatuses();
        }
        this.initialized = true;
    }

    /**
     * Whatever fails in here is swallowed, so a failure partway leaves the earlier lists and the
     * earlier adapter contents in place.
     */
    public void loadStatuses() {
        try {
            // Refreshed first, so both adapters compare against the current save folder when they
            // redraw.
            this.savedFiles = StatusUtils.listMedia(StatusSaverActivity.isWhatsAppSelected ? new File(StatusUtils.statusSaverActivity.waStatusPath) : new File(StatusUtils.statusSaverActivity.wabStatusPath), "image");
            File file;
            StringBuilder stringBuilder;
            int i;
            DocumentFile[] statusDocuments;
            // This must match the API check in onCreateView, because only the adapter for this
            // branch exists. The other adapter field stays null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Read the status folder directly, falling back to the Android/media location
                if (StatusSaverActivity.isWhatsAppSelected) {
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(absolutePath);
                    // Fallback location under Android/media. It is used only when the folder at
                    // the storage root does not exist.
                    stringBuilder.append("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
                    String mediaPath = stringBuilder.toString();
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(Environment.getExternalStorageDirectory());
                    stringBuilder.append(File.separator);
                    stringBuilder.append("WhatsApp/Media/.Statuses");
                    file = new File(stringBuilder.toString());
                    if (!file.exists()) {
                        file = new File(mediaPath);
                    }
                } else {
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(absolutePath);
                    stringBuilder.append("/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
                    String mediaPath = stringBuilder.toString();
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(Environment.getExternalStorageDirectory());
                    stringBuilder.append(File.separator);
                    stringBuilder.append("WhatsApp Business/Media/.Statuses");
                    file = new File(stringBuilder.toString());
                    if (!file.exists()) {
                        file = new File(mediaPath);
                    }
                }
                // If neither folder exists, fileStatuses and the adapter keep their previous
                // contents, and the empty view below reflects that old list.
                if (file.exists()) {
                    this.fileStatuses = StatusUtils.listMedia(file, "image");
                    this.fileAdapter.setFiles(this.fileStatuses);
                }
                if (this.fileStatuses.size() == 0) {
                    this.emptyView.setVisibility(View.VISIBLE);
                } else {
                    this.emptyView.setVisibility(View.GONE);
                }
            } else {
                // Android 11+: statuses come from document files
                this.statuses = new ArrayList();
                // A null result means there are no document files to read. The empty list is
                // handed over so the grid clears and the empty text appears.
                statusDocuments = StatusUtils.getStatusDocuments();
                if (statusDocuments == null) {
                    this.statusAdapter.setStatuses(this.statuses);
                    return;
                }
                File destination;
                int length;
                DocumentFile statusFile;
                Status status;
                if (StatusSaverActivity.isWhatsAppSelected) {
                    length = statusDocuments.length;
                    for (i = 0; i < length; i++) {
                        statusFile = statusDocuments[i];
                        // Each Status gets the File returned by FileCopier.getDestinationFile for
                        // its URI, plus its last-modified time and its URI string.
                        destination = FileCopier.getDestinationFile(StatusUtils.statusSaverActivity, statusFile.getUri());
                        // Skips URIs ending ".nomedia", with that check case-sensitive, and keeps
                        // those ending ".jpg" or ".png" ignoring case. "…/A.JPG" is kept and
                        // "…/b.mp4" is dropped. The loop in the other branch applies the same
                        // filter.
                        if (!statusFile.getUri().toString().endsWith(".nomedia") && (statusFile.getUri().toString().toLowerCase().endsWith(".jpg") || statusFile.getUri().toString().toLowerCase().endsWith(".png"))) {
                            status = new Status(destination, statusFile.lastModified(), statusFile.getUri().toString());
                            this.statuses.add(status);
                        }
                    }
                } else {
                    length = statusDocuments.length;
                    for (i = 0; i < length; i++) {
                        statusFile = statusDocuments[i];
                        destination = FileCopier.getDestinationFile(StatusUtils.statusSaverActivity, statusFile.getUri());
                        if (!statusFile.getUri().toString().endsWith(".nomedia") && (statusFile.getUri().toString().toLowerCase().endsWith(".jpg") || statusFile.getUri().toString().toLowerCase().endsWith(".png"))) {
                            status = new Status(destination, statusFile.lastModified(), statusFile.getUri().toString());
                            this.statuses.add(status);
                        }
                    }
                }
                // Hands the rebuilt list to the adapter, which also switches the empty view.
                this.statusAdapter.setStatuses(this.statuses);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stores this instance in the static StatusUtils.imageFragment field.
        StatusUtils.imageFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_w_a_image, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.rv_wa_image);
        this.emptyView = view.findViewById(R.id.tv_nothing_to_display);
        // Reset so the first onResume after this view is built does not load a second time.
        this.initialized = false;
        StatusUtils.statusSaverActivity = StatusSaverActivity.getInstance();
        this.recyclerView.setLayoutManager(new GridLayoutManager(StatusUtils.statusSaverActivity, 2));
        int apiLevel = Build.VERSION.SDK_INT;
        // From Android 11 the status folder is read through document files, so a different adapter
        // and item type are used.
        if (apiLevel < Build.VERSION_CODES.R) {
            this.fileAdapter = new FileImageAdapter(StatusUtils.statusSaverActivity);
            this.recyclerView.setAdapter(this.fileAdapter);
        } else {
            this.statusAdapter = new StatusImageAdapter(StatusUtils.statusSaverActivity);
            this.recyclerView.setAdapter(this.statusAdapter);
        }
        // This must run after the adapter is set, because loadStatuses writes straight into it.
        loadStatuses();
        try {
            // The activity is told that statuses are available only when the list for this API
            // level has at least one entry. Any exception from that call is ignored.
            if (apiLevel < Build.VERSION_CODES.R) {
                if (this.fileStatuses != null && this.fileStatuses.size() >= 1) {
                    StatusUtils.statusSaverActivity.onStatusesAvailable();
                }
            } else {
                if (this.statuses != null && this.statuses.size() >= 1) {
                    StatusUtils.statusSaverActivity.onStatusesAvailable();
                }
            }
        } catch (Exception e) {
        }
        return view;
    }
}
