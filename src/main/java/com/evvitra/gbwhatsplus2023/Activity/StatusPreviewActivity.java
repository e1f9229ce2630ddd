/*
 * Shows one status file full screen and lets the user save, share or delete it. onCreate reads a
 * file path, a state string and a title from the intent extras. It uses a VideoView for paths
 * ending in .mp4 and a Glide-loaded image otherwise, and sets which action buttons show. Playback
 * is tied to audio focus: starting playback first requests focus, any focus change pauses a
 * playing video, and onDestroy gives focus back. Saving copies the file into a folder held by the
 * StatusSaverActivity stored in StatusUtils, then repoints statusUri at the copy so later share
 * and delete calls act on it.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.util.MediaScanner;
import app.util.ScreenUtils;
import app.util.StatusUtils;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import java.io.File;

public class StatusPreviewActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener {

    ImageView backButton;  ImageView previewImage;  ImageView downloadButton;
    ImageView deleteButton;  ImageView shareButton;  ImageView playButton;
    VideoView videoView;  CardView videoCard;  RelativeLayout statusPreviewLayout;

    /**
     * statusUri is used as a file-system path, not a content URI: it is wrapped in File for the
     * video check, sharing and deletion, and is replaced by the saved copy's path after a
     * download. downloadedState picks the button set in onCreate.
     */
    String statusUri = "";  String statusTitle = "";  String downloadedState = "";
    /**
     * Comes from the "fromdownloaded" extra and alone decides whether the delete button shows.
     */
    boolean fromDownloaded = false;

    /**
     * Any focus change, whether a loss or a gain, pauses a playing .mp4 and brings the play button
     * back; images and an already paused video are left alone.
     */
    @Override public void onAudioFocusChange(int focusChange) {
        if (!this.statusUri.toLowerCase().endsWith(".mp4")) return;
        if (this.videoView == null || !this.videoView.isPlaying()) return;
        this.videoView.pause();
        this.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_status_preview);
        this.backButton = findViewById(R.id.iv_back);
        this.previewImage = findViewById(R.id.iv_preview);
        this.downloadButton = findViewById(R.id.iv_download);
        this.deleteButton = findViewById(R.id.iv_delete);
        this.shareButton = findViewById(R.id.iv_share);
        this.playButton = findViewById(R.id.iv_play);
        this.videoView = findViewById(R.id.vv_preview);
        this.videoCard = findViewById(R.id.cv_video);
        this.statusPreviewLayout = findViewById(R.id.rl_status_preview);
        this.fromDownloaded = getIntent().getBooleanExtra("fromdownloaded", false);

        // The promo image is clickable only when ads are not disabled, the admob3appname value is
        // non-empty and a network is available; a tap opens that value in a custom tab. Otherwise
        // the image is hidden.
        ImageView adtop = findViewById(R.id.nativePred1);
        if ((!GlobalMyApplication.getInstance().isAdDisabled())
                && GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname() != null
                && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname())
                && ScreenUtils.isNetworkAvailable(this)) {
            adtop.setOnClickListener(v -> GlobalMyApplication.openCustomTab(StatusPreviewActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname()));
        } else {
            adtop.setVisibility(View.GONE);
        }

        this.statusUri = getIntent().getStringExtra("statusUri");
        this.downloadedState = getIntent().getStringExtra("downloaded");
        this.statusTitle = getIntent().getStringExtra("statusTitle");
        StatusUtils.setVideoLayout(this, this.statusUri, this.videoView);

        // Button sets by state: "downloaded" shows share and hides download; "download" shows
        // download and hides share; any other value shows share and hides download, because the
        // else branch below hides download again. Example: "saved" leaves share only.
        if (this.downloadedState.equals("downloaded")) {
            this.downloadButton.setVisibility(View.GONE);
        } else {
            this.downloadButton.setVisibility(View.VISIBLE);
        }
        if (this.downloadedState.equals("download")) {
            findViewById(R.id.iv_share).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
            this.downloadButton.setVisibility(View.GONE);
        }
        // The delete button depends only on the fromdownloaded extra, independent of the state
        // string above.
        if (this.fromDownloaded) {
            this.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.deleteButton.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        File file = new File(this.statusUri);
        // In the video branch the play button starts hidden, because playback begins on its own
        // once the player is prepared.
        if (file.getAbsolutePath().endsWith(".mp4")) {
            this.previewImage.setVisibility(View.GONE);
            this.videoCard.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.GONE);
            this.videoView.setVideoPath(this.statusUri);
            // When the player is prepared, focus is requested first and playback then starts with
            // the button hidden.
            this.videoView.setOnPreparedListener(mp -> {
                StatusPreviewActivity.this.requestFocusAndPause();
                mp.start();
                StatusPreviewActivity.this.playButton.setVisibility(View.GONE);
            });
            // A tap on the video toggles it: playing leads to pause with the play button shown;
            // stopped leads to a focus request, start, and the button hidden.
            this.videoView.setOnClickListener(v -> {
                if (StatusPreviewActivity.this.videoView.isPlaying()) {
                    StatusPreviewActivity.this.videoView.pause();
                    StatusPreviewActivity.this.playButton.setVisibility(View.VISIBLE);
                } else {
                    StatusPreviewActivity.this.requestFocusAndPause();
                    StatusPreviewActivity.this.videoView.start();
                    StatusPreviewActivity.this.playButton.setVisibility(View.GONE);
                }
            });
            // At the end of the clip the play button returns; a later tap on the video starts it
            // again through the else branch above.
            this.videoView.setOnCompletionListener(mp -> StatusPreviewActivity.this.playButton.setVisibility(View.VISIBLE));
        } else {
            this.playButton.setVisibility(View.GONE);
            this.videoCard.setVisibility(View.GONE);
            this.previewImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(this.statusUri).into(this.previewImage);
        }

        // From API 30, StatusUtils.saveFile gets the path, the title and the destination folder,
        // and the copy is expected at folder/statusTitle. Below API 30, StatusUtils.copyFile
        // copies the File, and the copy is expected at folder/<source file name>. The folder is
        // waStatusPath or wabStatusPath, chosen by the static isWhatsAppSelected, so
        // StatusSaverActivity must have been created first to fill them.
        this.downloadButton.setOnClickListener(v -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (StatusUtils.saveFile(StatusPreviewActivity.this.statusUri, StatusPreviewActivity.this.statusTitle, StatusPreviewActivity.this, StatusSaverActivity.isWhatsAppSelected ? StatusUtils.statusSaverActivity.waStatusPath : StatusUtils.statusSaverActivity.wabStatusPath)) {
                        try {
                            File saveDir = new File(StatusSaverActivity.isWhatsAppSelected ? StatusUtils.statusSaverActivity.waStatusPath : StatusUtils.statusSaverActivity.wabStatusPath);
                            // statusUri moves to the copy only when the folder exists. Example:
                            // title "a.jpg" and folder ".../GbVersion9/StatusWA" give statusUri
                            // ".../GbVersion9/StatusWA/a.jpg". If the folder is missing, the save
                            // still counts but share keeps the original path.
                            if (saveDir.exists()) {
                                File savedFile = new File(saveDir, StatusPreviewActivity.this.statusTitle);
                                if (!savedFile.getAbsolutePath().isEmpty()) {
                                    StatusPreviewActivity.this.statusUri = savedFile.getAbsolutePath();
                                    StatusPreviewActivity.this.findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
                                    StatusPreviewActivity.this.downloadButton.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    } else {
                        Toast.makeText(StatusPreviewActivity.this, "Failed to save!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    File sourceFile = new File(StatusPreviewActivity.this.statusUri);
                    if (StatusUtils.copyFile(sourceFile, StatusPreviewActivity.this, StatusSaverActivity.isWhatsAppSelected ? StatusUtils.statusSaverActivity.waStatusPath : StatusUtils.statusSaverActivity.wabStatusPath)) {
                        try {
                            File saveDir = new File(StatusSaverActivity.isWhatsAppSelected ? StatusUtils.statusSaverActivity.waStatusPath : StatusUtils.statusSaverActivity.wabStatusPath);
                            if (saveDir.exists()) {
                                File savedFile = new File(saveDir + File.separator + new File(StatusPreviewActivity.this.statusUri).getName());
                                if (!savedFile.getAbsolutePath().isEmpty()) {
                                    StatusPreviewActivity.this.statusUri = savedFile.getAbsolutePath();
                                    StatusPreviewActivity.this.findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
                                    StatusPreviewActivity.this.downloadButton.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    } else {
                        Toast.makeText(StatusPreviewActivity.this, "Failed to save!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached only after a save that succeeded; a failed one returns above with a
                // message, so the button stays for a retry.
                StatusPreviewActivity.this.downloadButton.setVisibility(View.GONE);
            } catch (Exception e) {
                // Any exception thrown while saving, including one from saveFile or copyFile,
                // lands here and shows the same failure message as a false result.
                Toast.makeText(StatusPreviewActivity.this, "Failed to save!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void requestFocusAndPause() {
        // Any exception from the audio service call is swallowed, so callers still go on to
        // start() without focus.
        try {
            // Callers call start() right after this returns, so playback still begins when focus
            // is granted.
            if (((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // When focus is granted, the video is paused and the play button shown; each
                // caller then starts playback and hides the button straight away, so the net
                // effect is a start with focus held.
                this.videoView.pause();
                this.playButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to the screen, the play button mirrors whether the video is still playing;
        // image previews skip this.
        if (this.statusUri.toLowerCase().endsWith(".mp4")) {
            if (!this.videoView.isPlaying()) {
                this.playButton.setVisibility(View.VISIBLE);
            } else {
                this.playButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Gives back the focus requestFocusAndPause took, so other audio is no longer silenced.
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
        super.onDestroy();
    }

    /**
     * Below API 23 permissions are granted at install. API 33+ needs both media read permissions;
     * API 23 to 32 needs legacy read and write.
     */
    boolean hasStoragePermission() {
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel < Build.VERSION_CODES.M) {
            return true;
        }
        if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public void share(View view) {
        // Debounce rapid taps
        long now = System.currentTimeMillis();
        // Taps within 1300 ms of the last accepted one are dropped. Example: taps at t and t+1000
        // ms share once, and a third at t+1400 ms is accepted. lastShareTime starts at 0, so the
        // first tap always passes.
        if (now - lastShareTime < 1300) return;
        lastShareTime = now;

        // From API 30 no storage permission is checked before sharing; below that, both checks in
        // hasStoragePermission must pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !hasStoragePermission()) {
            Toast.makeText(this, "Please grant permission first!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            File file = new File(this.statusUri);
            // FileProvider builds a content URI under the authority packageName + ".fileprovider".
            // It throws if the path lies outside the provider's configured roots, and the empty
            // catch below then drops the share without a message.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = ShareCompat.IntentBuilder.from(this).getIntent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            if (this.statusUri.toLowerCase().endsWith(".mp4")) {
                shareIntent.setType("video/*");
            } else {
                shareIntent.setType("image/*");
            }
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } catch (Exception e) {
        }
    }

    public void delete(View view) {
        try {
            // The confirm dialog opens from API 30 regardless of permission, and below it only
            // when hasStoragePermission passes; otherwise the toast below asks for permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || hasStoragePermission()) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_permission);
                Window window = dialog.getWindow();
                // The dialog_permission layout is reused with its header, text and button label
                // replaced; the window spans the screen width, is centred and dims what is behind
                // it by 0.82.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.82f);
                window.setAttributes(attributes);
                TextView allowText = dialog.findViewById(R.id.tv_allow);
                TextView cancelText = dialog.findViewById(R.id.tv_cancel);
                TextView subText = dialog.findViewById(R.id.tv_sub_text);
                ((TextView) dialog.findViewById(R.id.tv_header)).setText("Delete!");
                subText.setText("This process can't be undone");
                allowText.setText("Delete");
                allowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // On confirm, the file is deleted if present and then passed to
                            // MediaScanner. Whatever happens, the dialog closes and the screen
                            // goes back. The result of delete() is not checked, so only an
                            // exception shows the failure toast.
                            File file = new File(StatusPreviewActivity.this.statusUri);
                            if (file.exists()) {
                                file.delete();
                            }
                            new MediaScanner(StatusPreviewActivity.this, file);
                        } catch (Exception e) {
                            Toast.makeText(StatusPreviewActivity.this, "Failed to delete!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                        StatusPreviewActivity.this.onBackPressed();
                    }
                });
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }
            Toast.makeText(this, "Please grant permission first!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Time in milliseconds of the last accepted share tap, compared against the current time by
     * share.
     */
    private long lastShareTime = 0;




}
