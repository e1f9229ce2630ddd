/*
 * Tests StatusSaverActivity and StatusPreviewActivity over a fake external storage. setUp writes
 * status files under Android/media, serves them through TestDocsProvider and registers a primary
 * storage volume at the same folder. Which screen appears depends on whether a package is
 * installed and whether start(true) has saved a granted folder tree in the "theme" preferences.
 * The loader posts from a background task, so every step that loads or switches lists is followed
 * by idle before counts are read.
 */
package com.evvitra.gbwhatsplus2023.status;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.gbwhatsplus2023.Activity.StatusPreviewActivity;
import com.evvitra.gbwhatsplus2023.Activity.StatusSaverActivity;
import com.evvitra.gbwhatsplus2023.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverActivityTest {
    /**
     * Tree URI of the Android/media folder on the primary volume; the activity stores an accepted
     * tree in this same form, as checked after the picker result.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";
    StatusSaverActivity a;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of the first test's data folder
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        File sd = Environment.getExternalStorageDirectory();
        // Creates two images, one video and a .nomedia marker for com.whatsapp, plus one image for
        // com.whatsapp.w4b; the marker must not be counted as a status.
        for (String n : new String[]{"com.whatsapp/WhatsApp/Media/.Statuses/a.jpg", "com.whatsapp/WhatsApp/Media/.Statuses/b.png",
                "com.whatsapp/WhatsApp/Media/.Statuses/c.mp4", "com.whatsapp/WhatsApp/Media/.Statuses/.nomedia",
                "com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/d.jpg"}) {
            File f = new File(sd, "Android/media/" + n);
            f.getParentFile().mkdirs();
            // Each file holds its own name, so a saved copy can be checked by reading it back.
            Files.write(f.toPath(), f.getName().getBytes());
        }
        TestDocsProvider.install(sd);
        // Registers a primary, emulated volume at the same folder the provider serves.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", sd, "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
    }

    /**
     * Registers a package so the activity finds it installed.
     */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void idle() throws Exception { // the loader is an AsyncTask posting to the main thread
        for (int i = 0; i < 20; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
    }

    void start(boolean granted) throws Exception {
        // A tree saved beforehand makes the activity skip the allow step and load at once.
        if (granted) RuntimeEnvironment.getApplication().getSharedPreferences("theme", 0).edit().putString("fileTree", TREE).commit();
        a = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
        idle();
    }

    int count(int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    View item(int list, int id) {
        // Needs item 0 to be bound, which holds once the list has loaded and been laid out.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    StatusPreviewActivity openPreview(int list) {
        item(list, R.id.rl_image).performClick();
        // The preview is built from the intent the click started, so it gets the same extras the
        // app passes.
        return Robolectric.buildActivity(StatusPreviewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    @Test
    public void allowPicksTheMediaTreeAndLoadsStatuses() throws Exception {
        start(false);
        // With no status app installed, the not-installed notice is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_not_installed).getVisibility());
        install("com.whatsapp");
        start(false);
        // With the app installed but no saved tree, the allow panel is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_allow_permission).getVisibility());
        a.findViewById(R.id.tv_allow).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker is started for a result with request code 500, which the results below carry
        // back.
        assertEquals(500, picker.requestCode);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE + "%2Fcom.whatsapp")));
        // A tree one level below Android/media is refused with a toast and is not saved.
        assertEquals("Please give valid folder permission!", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        idle();
        assertEquals(TREE, a.getSharedPreferences("theme", 0).getString("fileTree", ""));
        assertEquals(View.GONE, a.findViewById(R.id.ll_allow_permission).getVisibility());
        // The accepted tree is saved and its two images load; neither the .nomedia file nor the
        // video is in the image list.
        assertEquals(2, count(R.id.rv_wa_image));
    }

    @Test
    public void grantingStorageBelowApi30LoadsStatuses() throws Exception {
        install("com.whatsapp");
        int sdk = Build.VERSION.SDK_INT;
        // Below API 30, the activity asks for storage permission instead of a folder tree; SDK_INT
        // is restored in finally so later tests run at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            start(false);
            // The image list does not exist yet while permission is pending.
            assertNull(a.findViewById(R.id.rv_wa_image));
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
            // Both requested permissions are reported as granted (0), matching the grant made in
            // the shadow.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
            idle();
            assertEquals(2, count(R.id.rv_wa_image));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void tabsListStatusesAndDownloadSavesThem() throws Exception {
        install("com.whatsapp");
        start(true);
        assertEquals(2, count(R.id.rv_wa_image));
        assertEquals(1, count(R.id.rv_wa_video));
        item(R.id.rv_wa_image, R.id.iv_download).performClick();
        idle();
        String[] saved = new File(a.getFilesDir(), "GbVersion9/StatusWA").list();
        assertEquals(1, saved.length);
        // The list order is not fixed here, so either image may be first.
        assertTrue(saved[0].equals("a.jpg") || saved[0].equals("b.png"));
        // Once an item is saved, it hides its download button.
        assertEquals(View.GONE, item(R.id.rv_wa_image, R.id.iv_download).getVisibility());
        // Page 2 is the downloads tab, which lists the saved copy.
        a.viewPager.setCurrentItem(2);
        idle();
        assertEquals(1, count(R.id.rv_wa_download));
    }

    @Test
    public void previewDownloadsSharesAndDeletes() throws Exception {
        install("com.whatsapp");
        start(true);
        StatusPreviewActivity p = openPreview(R.id.rv_wa_image);
        String uri = p.getIntent().getStringExtra("statusUri");
        // The preview reads the status through a document URI under the saved tree, not through a
        // file path.
        assertTrue(uri, uri.startsWith(TREE + "/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2F"));
        p.findViewById(R.id.iv_download).performClick();
        File saved = new File(a.getFilesDir(), "GbVersion9/StatusWA/" + p.getIntent().getStringExtra("statusTitle"));
        // The copy holds the bytes written in setUp, which are the file's name.
        assertEquals(saved.getName(), new String(Files.readAllBytes(saved.toPath())));
        assertEquals(View.VISIBLE, p.findViewById(R.id.iv_share).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // share ignores taps in the clock's first 1.3 s
        p.findViewById(R.id.iv_share).performClick();
        Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share sends the saved copy through the app's FileProvider, as a content URI built from
        // its path in the files folder.
        assertEquals("content://com.evvitra.gbwhatsplus2023.fileprovider/files/GbVersion9/StatusWA/" + saved.getName(),
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        a.viewPager.setCurrentItem(2);
        idle();
        StatusPreviewActivity d = openPreview(R.id.rv_wa_download);
        d.findViewById(R.id.iv_delete).performClick();
        // Deleting asks for confirmation first; tv_allow confirms, which removes the copy and
        // closes the preview.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_allow).performClick();
        assertFalse(saved.exists());
        assertTrue(d.isFinishing());
    }

    @Test
    public void leavingAVideoPreviewGivesBackAudioFocus() throws Exception {
        install("com.whatsapp");
        start(true);
        item(R.id.rv_wa_video, R.id.rl_image).performClick();
        ActivityController<StatusPreviewActivity> c = Robolectric.buildActivity(StatusPreviewActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        // Tapping the video requests audio focus with the preview activity as the listener.
        c.get().findViewById(R.id.vv_preview).performClick();
        ShadowAudioManager audio = shadowOf(a.getSystemService(AudioManager.class));
        assertSame(c.get(), audio.getLastAudioFocusRequest().listener);
        // Tearing the activity down must give up focus for that same listener.
        c.pause().stop().destroy();
        assertSame(c.get(), audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void moreMenuSwitchesBetweenTheApps() throws Exception {
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        start(true);
        // Each row holds the menu entry to pick and the expected image and video counts; the first
        // pick moves to com.whatsapp.w4b with its one image, and the second returns to
        // com.whatsapp.
        for (int[] expected : new int[][]{{R.id.ll_wab, 1, 0}, {R.id.ll_wa, 2, 1}}) {
            a.findViewById(R.id.iv_more).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(expected[0]).performClick();
            idle();
            assertEquals(expected[1], count(R.id.rv_wa_image));
            assertEquals(expected[2], count(R.id.rv_wa_video));
        }
    }
}
