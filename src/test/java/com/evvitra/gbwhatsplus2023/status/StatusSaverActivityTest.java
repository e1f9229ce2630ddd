package com.evvitra.gbwhatsplus2023.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverActivityTest {
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";

    @Before
    public void setUp() throws Exception {
        File sd = Environment.getExternalStorageDirectory();
        for (String name : new String[]{"a.jpg", "b.png", "c.mp4", ".nomedia"}) write(new File(sd, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/" + name));
        write(new File(sd, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/d.jpg"));
        TestDocsProvider.install(sd);
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("primary", sd, "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
    }

    static void write(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(f.getName().getBytes()); }
    }

    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void idle() throws Exception {
        for (int i = 0; i < 20; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
    }

    static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void allowPicksTheMediaTreeAndLoadsStatuses() throws Exception {
        StatusSaverActivity none = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.app_not_installed).getVisibility());

        install("com.whatsapp");
        StatusSaverActivity a = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_allow_permission).getVisibility());
        a.findViewById(R.id.tv_allow).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(500, picker.requestCode);

        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE + "%2Fcom.whatsapp")));
        assertEquals("Please give valid folder permission!", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        idle();
        assertEquals(TREE, a.getSharedPreferences("theme", Context.MODE_PRIVATE).getString("fileTree", ""));
        assertEquals(View.GONE, a.findViewById(R.id.ll_allow_permission).getVisibility());
        assertEquals(2, count(a, R.id.rv_wa_image));
        assertEquals(1, count(a, R.id.rv_wa_video));
    }

    static StatusSaverActivity granted() throws Exception {
        install("com.whatsapp");
        RuntimeEnvironment.getApplication().getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putString("fileTree", TREE).commit();
        StatusSaverActivity a = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
        idle();
        return a;
    }

    static View item(Activity a, int list, int position, int id) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void downloadButtonSavesTheStatusAndTheDownloadTabListsIt() throws Exception {
        StatusSaverActivity a = granted();
        File saved = new File(a.getFilesDir(), "GbVersion9/StatusWA");
        View download = item(a, R.id.rv_wa_image, 0, R.id.iv_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        idle();
        String[] names = saved.list();
        assertEquals(1, names.length);
        assertTrue(names[0].equals("a.jpg") || names[0].equals("b.png"));
        assertEquals(names[0], new String(Files.readAllBytes(new File(saved, names[0]).toPath())));
        assertEquals(View.GONE, item(a, R.id.rv_wa_image, 0, R.id.iv_download).getVisibility());
        a.viewPager.setCurrentItem(2);
        idle();
        assertEquals(1, count(a, R.id.rv_wa_download));
    }

    @Test
    public void previewDownloadsSharesAndDeletes() throws Exception {
        StatusSaverActivity a = granted();
        item(a, R.id.rv_wa_image, 0, R.id.rl_image).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(StatusPreviewActivity.class.getName(), open.getComponent().getClassName());
        String uri = open.getStringExtra("statusUri");
        assertTrue(uri, uri.startsWith(TREE + "/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2F"));

        StatusPreviewActivity p = Robolectric.buildActivity(StatusPreviewActivity.class, open).setup().get();
        p.findViewById(R.id.iv_download).performClick();
        File saved = new File(a.getFilesDir(), "GbVersion9/StatusWA/" + open.getStringExtra("statusTitle"));
        assertTrue(saved.exists());
        assertEquals(View.GONE, p.findViewById(R.id.iv_download).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // share ignores taps in its first 1.3 s of clock
        p.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.evvitra.gbwhatsplus2023.fileprovider/files/GbVersion9/StatusWA/" + saved.getName(),
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        a.viewPager.setCurrentItem(2);
        idle();
        item(a, R.id.rv_wa_download, 0, R.id.rl_image).performClick();
        StatusPreviewActivity d = Robolectric.buildActivity(StatusPreviewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_delete).getVisibility());
        d.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_allow).performClick();
        assertFalse(saved.exists());
        assertTrue(d.isFinishing());
    }

    @Test
    public void moreMenuSwitchesBetweenTheApps() throws Exception {
        install("com.whatsapp.w4b");
        StatusSaverActivity a = granted();
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_more).getVisibility());
        a.findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wab).performClick();
        idle();
        assertEquals(1, count(a, R.id.rv_wa_image));
        assertEquals(0, count(a, R.id.rv_wa_video));
        a.findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wa).performClick();
        idle();
        assertEquals(2, count(a, R.id.rv_wa_image));
        assertEquals(1, count(a, R.id.rv_wa_video));
    }
}
