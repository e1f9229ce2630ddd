/*
 * Static helpers for a status-saving screen: finding status media through a stored document-tree
 * grant, filtering and copying files, sizing a video view, formatting labels and durations, and
 * sending media to other apps with share intents. The static fragment and activity fields are
 * shared state that callers assign, and getStatusDocuments reads statusSaverActivity and
 * StatusSaverActivity.isWhatsAppSelected. The share helpers check installed packages with
 * isPackageInstalled and build FileProvider content URIs, while copyFile hands its result to
 * MediaScanner.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.evvitra.gbwhatsplus2023.Activity.StatusSaverActivity;
import com.evvitra.gbwhatsplus2023.Fragment.WADownloadFragment;
import com.evvitra.gbwhatsplus2023.Fragment.WAImageFragment;
import com.evvitra.gbwhatsplus2023.Fragment.WAVideoFragment;
import com.evvitra.gbwhatsplus2023.Model.VideoModel;
import com.evvitra.gbwhatsplus2023.R;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class StatusUtils {
    /**
     * Copies the content at the URI string src into destFolder/fileName through the content
     * resolver, creating the folder first and overwriting any file of that name. Returns true only
     * after the whole stream is copied; an IOException or any other exception gives false.
     */
    public static boolean saveFile(String src, String fileName, Context context, String destFolder) {
        try {
            File dir = new File(destFolder);
            if (!dir.exists()) dir.mkdirs();
            
            File destFile = new File(dir, fileName);
            InputStream in = null;
            OutputStream out = null;
            
            try {
                in = context.getContentResolver().openInputStream(Uri.parse(src));
                File outFile = new File(destFile.toString());
                outFile.setWritable(true, false);
                out = new FileOutputStream(outFile);
                
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // Closes what a failed copy left open; closing again after success is harmless.
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(out);
            }
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Does nothing for a null view; otherwise asks the input method manager to close the keyboard
     * bound to that view's window.
     */
    public static void hideKeyboard(View view, Context context) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
    /**
     * Copies source into destFolder under the same name and returns true on success. A failed
     * mkdirs only shows a toast and the copy is still tried, so the IOException from the missing
     * folder is what makes it return false.
     */
    public static boolean copyFile(final File source, Context context, String destFolder) {
        try {
            File destDir = new File(destFolder);
            if (!destDir.exists()) {
                if (!destDir.mkdirs()) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
            
            File destFile = new File(destDir + File.separator + source.getName());
            try {
                FileUtils.copyFile(source.getAbsoluteFile(), destFile);
                // FileUtils.copyFile keeps the source's modification time, so this stamps the copy
                // with the current time instead.
                destFile.setLastModified(System.currentTimeMillis());
                // Starts a scan of the destination folder; the MediaScanner instance disconnects
                // itself when the scan completes.
                new MediaScanner(context, destDir);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
    
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied.", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Deletes a file or a whole directory tree depth-first, since File.delete fails on a non-empty
     * directory, so each child goes before its parent. Exceptions are swallowed and no result is
     * returned.
     */
    public static void deleteFile(File file) {
        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteFile(child);
                }
            }
            file.delete();
        } catch (Exception e) {
        }
    }
    
    /**
     * Shared static state assigned by other classes; statusSaverActivity must be set before
     * getStatusDocuments runs, otherwise its preferences lookup throws and that method returns
     * null.
     */
    public static ArrayList<VideoModel> videoList = new ArrayList<>();
    public static WAVideoFragment videoFragment;
    public static WAImageFragment imageFragment;
    public static WADownloadFragment downloadFragment;
    public static StatusSaverActivity statusSaverActivity;
    /**
     * Package names that showShareDialog checks and passes to shareVideos as intent targets.
     */
    public static String WHATSAPP_PACKAGE = "com.whatsapp";
    public static String BUSINESS_PACKAGE = "com.whatsapp.w4b";
    
    /**
     * Lists a status folder reached through the tree URI saved under "fileTree" in the "theme"
     * preferences; an empty saved URI gives null. StatusActivity's isWhatsAppSelected picks which
     * of two four-level folder chains is walked, and the final folder must exist, be a directory
     * and be readable and writable, otherwise null is returned.
     */
    public static DocumentFile[] getStatusDocuments() {
        try {
            SharedPreferences prefs = statusSaverActivity.getSharedPreferences("theme", Context.MODE_MULTI_PROCESS);
            String treeUri = prefs.getString("fileTree", "");
            if (treeUri.equals("")) return null;
            
            DocumentFile root = DocumentFile.fromTreeUri(statusSaverActivity, Uri.parse(prefs.getString("fileTree", "")));
            DocumentFile dir = null;
            
            if (StatusSaverActivity.isWhatsAppSelected) {
                try {
                    // findFile returns null for a missing child, so any absent folder on the chain
                    // throws a NullPointerException, which the catch turns into a null result.
                    if (root.findFile("com.whatsapp").exists()) {
                        dir = root.findFile("com.whatsapp")
                            .findFile("WhatsApp")
                            .findFile("Media")
                            .findFile(".Statuses");
                    }
                    if (dir != null && dir.exists() && dir.isDirectory() && dir.canRead() && dir.canWrite()) {
                        return dir.listFiles();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            
            try {
                if (root.findFile("com.whatsapp.w4b").exists()) {
                    dir = root.findFile("com.whatsapp.w4b")
                        .findFile("WhatsApp Business")
                        .findFile("Media")
                        .findFile(".Statuses");
                }
                if (dir != null && dir.exists() && dir.isDirectory() && dir.canRead() && dir.canWrite()) {
                    return dir.listFiles();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * Lists the direct children of dir and always skips .nomedia. Type "video" keeps paths ending
     * in mp4, compared in lower case, "image" keeps every other path, and any other type keeps
     * all. Example: a.MP4 goes to video, b.jpg to image. A null listing gives an empty list.
     */
    public static ArrayList<File> listMedia(File dir, String type) {
        ArrayList<File> result = new ArrayList<>();
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.exists() && !file.getName().equals(".nomedia") && !result.contains(file)) {
                        if (type.equals("video")) {
                            if (file.getAbsolutePath().toLowerCase().endsWith("mp4")) {
                                result.add(file);
                            }
                        } else if (type.equals("image")) {
                            if (!file.getAbsolutePath().toLowerCase().endsWith("mp4")) {
                                result.add(file);
                            }
                        } else {
                            result.add(file);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
    
    /**
     * Maps a size string to a quality label by bucketing one parsed number against lower bounds:
     * 1000 falls in [720, 1080) and gives 720P. Null input and numbers too big for a long give
     * null; fewer than two split parts, as with "1080", give 720P.
     */
    public static String getResolutionLabel(String input) {
        if (input == null) return null;
        try {
            // The second number found in the input is taken as the video height
            String[] parts = input.split("[^\\d]+");
            if (parts.length >= 2) {
                long num = Long.parseLong(parts[1]);
                String resolution;
                
                if (num < 240) {
                    resolution = "144P";
                } else if (num < 360) {
                    resolution = "240P";
                } else if (num < 480) {
                    resolution = "360P";
                } else if (num < 720) {
                    resolution = "480P";
                } else if (num < 1080) {
                    resolution = "720P";
                } else if (num < 1440) {
                    resolution = "1080P";
                } else if (num < 2160) {
                    resolution = "1440P";
                } else if (num < 4320) {
                    resolution = "4K";
                } else {
                    resolution = "8K";
                }
                return resolution;
            } else {
                return "720P";
            }
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Splits seconds into hours, minutes and seconds as two-digit fields, and shows hours only
     * when nonzero. Example: 3725 gives 1 h, remainder 125, 2 min, 5 s, so "01:02:05"; 125 gives
     * "02:05".
     */
    public static String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int remainder = totalSeconds % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;
        return hours > 0 ? 
            String.format("%02d:%02d:%02d", hours, minutes, seconds) : 
            String.format("%02d:%02d", minutes, seconds);
    }
    
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    
    /**
     * Stores the flag under key "IsFirst" in the private "IsFirstO" preferences; apply writes to
     * disk asynchronously.
     */
    public static void setFirstRun(Context context, boolean isFirstRun) {
        SharedPreferences prefs = context.getSharedPreferences("IsFirstO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsFirst", isFirstRun);
        editor.apply();
    }
    
    /**
     * Sizes videoView from the video's own width and height. A landscape video sets both sides
     * through width scaling; a portrait or square one sets only the height, against designHeight.
     * A missing metadata value makes parseInt throw, which is caught and leaves the view
     * unchanged.
     */
    public static void setVideoLayout(Context context, String videoPath, VideoView videoView) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            
            if (width > height) {
                // initScreenSize refreshes the static sizes that setViewSize reads. Example: on a
                // 720-pixel-wide screen the view becomes 720*920/1080 = 613 wide and 720*1100/1080
                // = 733 high.
                ScreenUtils.initScreenSize(context);
                ScreenUtils.setViewSize(videoView, 920, 1100, true);
            } else {
                ScreenUtils.initScreenSize(context);
                // setViewHeight reads the display height itself: with a 1280-pixel height and
                // designHeight 1920, 1280*1100/1920 = 733.
                ScreenUtils.setViewHeight(context, videoView, 1100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released also when the path cannot be read or lacks width and height.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
    
    public static void shareVideos(Context context, String packageName, ArrayList<VideoModel> videos) {
        try {
            ArrayList<File> filesToShare = new ArrayList<>();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setPackage(packageName);
            shareIntent.setType("video/*");
            
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < videos.size(); i++) {
                filesToShare.add(new File(videos.get(i).getVideoPath()));
            }
            
            for (File file : filesToShare) {
                uris.add(FileProvider.getUriForFile(context, "com.evvitra.gbwhatsplus2023" + ".fileprovider", file));
            }
            
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            context.startActivity(Intent.createChooser(shareIntent, "Share using"));
        } catch (Exception e) {
        }
    }
    
    /**
     * Chooses the share target by installed packages: with both installed it shows a dialog whose
     * two buttons each share to one package and then close it; with one installed it shares there
     * at once; with none it only shows a toast.
     */
    public static void showShareDialog(final Context context, final ArrayList<VideoModel> videos) {
        if (isPackageInstalled(context, WHATSAPP_PACKAGE) && isPackageInstalled(context, BUSINESS_PACKAGE)) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_permission);
            dialog.setCancelable(true);
            
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            layoutParams.gravity = Gravity.CENTER;
            // FLAG_DIM_BEHIND must be set for setDimAmount to darken the screen behind the dialog.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.82f);
            window.setAttributes(layoutParams);
            
            TextView tvSubText = dialog.findViewById(R.id.tv_sub_text);
            TextView tvHeader = dialog.findViewById(R.id.tv_header);
            TextView btnAllow = dialog.findViewById(R.id.tv_allow);
            TextView btnCancel = dialog.findViewById(R.id.tv_cancel);
            
            tvHeader.setText("Choose whaaasup type");
            tvSubText.setText("Select anyone to share instantly");
            btnCancel.setText("WA");
            btnAllow.setText("WAB");
            
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareVideos(context, WHATSAPP_PACKAGE, videos);
                    dialog.dismiss();
                }
            });
            
            btnAllow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareVideos(context, BUSINESS_PACKAGE, videos);
                    dialog.dismiss();
                }
            });
            
            dialog.show();
        } else if (isPackageInstalled(context, WHATSAPP_PACKAGE)) {
            shareVideos(context, WHATSAPP_PACKAGE, videos);
        } else if (isPackageInstalled(context, BUSINESS_PACKAGE)) {
            shareVideos(context, BUSINESS_PACKAGE, videos);
        } else {
            Toast.makeText(context, "Whtzap Is Not Installed", Toast.LENGTH_SHORT).show();
        }
    }
    
    public static void shareMedia(Context context, String mediaPath) {
        try {
            File file = new File(mediaPath);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = ShareCompat.IntentBuilder.from((Activity) context).getIntent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (mediaPath.toLowerCase().endsWith(".mp4")) {
                shareIntent.setType("video/*");
            } else {
                shareIntent.setType("image/*");
            }
            
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(shareIntent, "Share using"));
        } catch (Exception e) {
        }
    }
    
    /**
     * Offers text to any app that accepts plain text; the chooser has a null title, and nothing
     * catches a failure to start it.
     */
    public static void shareText(Context context, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(shareIntent, null));
    }
}
