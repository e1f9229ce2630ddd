/*
 * Drives the video-splitting screens under Robolectric: choosing a clip from a fake media
 * provider, picking a split mode, waiting for the preview to cut parts into dir, then sharing,
 * selecting, opening and deleting those parts. Each test copies the clip.mp4 resource into the
 * app's files folder. The helpers chain splitter, preview and done, so a test can start from a
 * finished split. Trimming runs on background threads, so waits alternate a short real sleep with
 * advancing the main looper until a visible sign of completion appears. Parts are checked by
 * reading their MP4 movie header, and Mp4Composer is also called directly to test failure and
 * cancel.
 */
package com.evvitra.gbwhatsplus2023.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.database.*;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.util.StatusUtils;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.evvitra.gbwhatsplus2023.Activity.*;
import com.evvitra.gbwhatsplus2023.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoSplitterTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Folder the split parts are written to; tests read part lengths, file counts and existence
     * from it.
     */
    File dir = new File(app.getFilesDir(), "VideoSplitter5/videos");

    @Before // FileProvider keeps the roots of the first test's data folder
    public void forgetFileRoots() {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Copies the clip.mp4 resource into the files folder under the given name and returns its
     * path. Files.copy without a replace option throws if the name exists, so each name is copied
     * at most once per test.
     */
    String clip(String name) throws Exception {
        File f = new File(app.getFilesDir(), name);
        Files.copy(getClass().getResourceAsStream("/clip.mp4"), f.toPath());
        return f.getPath();
    }

    /**
     * The real sleep lets background trim threads make progress, then tasks due on the main looper
     * in the next 50 ms run. Callers loop on this at most 200 times, which is at least 4 s of real
     * sleep.
     */
    static void idle() throws Exception {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Length in seconds from the part's movie header, e.g. a duration of 5000 at timescale 1000
     * gives 5.0. The cast keeps the fraction that integer division would drop.
     */
    double seconds(String part) throws Exception {
        try (IsoFile iso = new IsoFile(new File(dir, part).getPath())) {
            MovieHeaderBox h = iso.getMovieBox().getMovieHeaderBox();
            return (double) h.getDuration() / h.getTimescale();
        }
    }

    /**
     * Opens the splitter on a fresh copy of clip.mp4 with a 12000 ms duration, then clicks the
     * given tab or option view.
     */
    VideoSplitterActivity splitter(int tab) throws Exception {
        Intent i = new Intent().putExtra("videoPath", clip("clip.mp4")).putExtra("videoDuration", "12000");
        VideoSplitterActivity s = Robolectric.buildActivity(VideoSplitterActivity.class, i).setup().get();
        s.findViewById(tab).performClick();
        return s;
    }

    /**
     * Permissions are granted after the splitter's click but before the preview is built, so the
     * preview can begin splitting during setup. Without them, a dialog appears, as
     * splitStartsWhenPermissionIsGrantedInSettings shows.
     */
    SplitPreviewActivity preview(VideoSplitterActivity s, int parts) throws Exception {
        s.findViewById(R.id.iv_start_split).performClick();
        grant();
        return done(Robolectric.buildActivity(SplitPreviewActivity.class, shadowOf(s).getNextStartedActivity()).setup().get(), parts);
    }

    void grant() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }

    /**
     * The share icon becoming visible is taken as the end of splitting. After 200 rounds the count
     * is checked anyway, so a hang shows up as a count mismatch rather than an endless loop.
     */
    static SplitPreviewActivity done(SplitPreviewActivity p, int parts) throws Exception {
        for (int n = 0; n < 200 && p.findViewById(R.id.iv_share).getVisibility() != View.VISIBLE; n++) idle();
        assertEquals(parts, ((RecyclerView) p.findViewById(R.id.rv_splitted_video)).getAdapter().getItemCount());
        return p;
    }

    /**
     * Provider registered under the MediaStore authority "media", so any query returns the cursor
     * put in rows. Inserts, updates and deletes change nothing.
     */
    public static class Media extends ContentProvider {
        static Cursor rows;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickVideo() throws Exception {
        // The column names are MediaStore video column names.
        MatrixCursor c = new MatrixCursor(new String[]{"_data", "duration", "resolution", "height", "width"});
        String path = clip("clip.mp4");
        c.addRow(new Object[]{path, "12000", "64x48", 48, 64});
        // This 5000 ms clip is below the 10 s minimum, so clicking it must only show a toast.
        c.addRow(new Object[]{clip("short.mp4"), "5000", "64x48", 48, 64});
        Media.rows = c;
        Robolectric.buildContentProvider(Media.class).create("media");
        SelectVideoActivity a = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_vide_list);
        // Waits until the second row has a view holder, because the rows are not yet laid out
        // right after setup.
        for (int n = 0; n < 200 && list.findViewHolderForAdapterPosition(1) == null; n++) idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("clip.mp4", text(row, R.id.tv_video_name));
        assertEquals("00:12 - 144P", text(row, R.id.tv_video_duration));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Video Duration must be grater than 10 sec.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        row.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoSplitterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(path, open.getStringExtra("videoPath"));
        assertEquals("12000", open.getStringExtra("videoDuration"));
    }

    @Test
    public void splitIntoPartsAndShare() throws Exception {
        // The 30 s option on a 12 s clip is refused with a toast, and no activity starts; the
        // custom split that follows gives two parts.
        VideoSplitterActivity s = splitter(R.id.tv_30_sec);
        s.findViewById(R.id.iv_start_split).performClick();
        assertEquals("Selected Time Must be grater than .30 Sec.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());
        s.findViewById(R.id.ll_custom_split_click).performClick();
        SplitPreviewActivity p = preview(s, 2);
        // A 12 s clip splits into a 10 s part and a 2 s remainder, each checked within 1 s.
        assertEquals(10, seconds("clip1.mp4"), 1);
        assertEquals(2, seconds("clip2.mp4"), 1);
        // With a package named com.whatsapp installed, the share goes to that package. The chooser
        // carries the send intent in EXTRA_INTENT, and that intent carries both parts.
        PackageInfo wa = new PackageInfo();
        wa.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(wa);
        p.findViewById(R.id.iv_share).performClick();
        Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void singleSplitWritesTheRange() throws Exception {
        VideoSplitterActivity s = splitter(R.id.ll_single_split_click);
        // Lets the layout give the seek bar a width; the bar ignores touches while its width is at
        // most twice its thumb radius.
        idle();
        View bar = s.findViewById(R.id.crs_single_split);
        // A press a quarter of the way along lands nearer the start thumb than the end thumb, so
        // only the start moves.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, 5, 0));
        assertEquals("Start Time 00:02\nEnd Time 00:10", text(s.getWindow().getDecorView(), R.id.tv_split_time));
        Intent i = preview(s, 1).getIntent();
        // The part's length matches the range the splitter passed to the preview, within 1 s, and
        // single-split mode writes only one file.
        assertEquals((i.getIntExtra("endTime", 0) - i.getIntExtra("startTime", 0)) / 1000.0, seconds("clip1.mp4"), 1);
        assertEquals(1, dir.list().length);
    }

    /**
     * Builds the preview directly in SingleSplit mode with a start and end in ms, starting from an
     * empty StatusUtils.videoList.
     */
    SplitPreviewActivity single(int start, int end, String duration) throws Exception {
        grant();
        StatusUtils.videoList = new ArrayList<>();
        Intent i = new Intent().putExtra("videoPath", clip("clip.mp4")).putExtra("videoDuration", duration)
                .putExtra("splitMode", "SingleSplit").putExtra("startTime", start).putExtra("endTime", end);
        ActivityController<SplitPreviewActivity> c = Robolectric.buildActivity(SplitPreviewActivity.class, i);
        synchronized (Looper.getMainLooper().getQueue()) { // the trimmer's first post waits until the screen is laid out
            c.setup();
        }
        return c.get();
    }

    @Test
    public void singleSplitRetriesTheSameRange() throws Exception {
        assertTrue(new File(dir, "clip1.mp4").mkdirs()); // the first trim cannot write its part
        // Expects a single part of 7000 - 2000 = 5000 ms, about 5 s.
        done(single(2000, 7000, "12000"), 1);
        assertEquals(5, seconds("clip1.mp4"), 1);
    }

    @Test
    public void singleSplitGivesUpAfterFiveRetries() throws Exception {
        SplitPreviewActivity p = single(20000, 40000, "48000"); // past the end of the 12 s clip
        // Every failed retry runs a trim on a background thread, so the test waits for the toast
        // rather than for a fixed time.
        for (int n = 0; n < 200 && ShadowToast.getLatestToast() == null; n++) idle();
        assertEquals("Something thing went wrong, Please try later.", ShadowToast.getTextOfLatestToast());
        // The retryCount field is read by reflection and must stop at 5.
        assertEquals(5, (int) ReflectionHelpers.getField(p, "retryCount"));
        assertFalse(new File(dir, "clip1.mp4").exists());
        assertNotEquals(View.VISIBLE, p.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void splitStartsWhenPermissionIsGrantedInSettings() throws Exception {
        VideoSplitterActivity s = splitter(R.id.ll_custom_split_click);
        s.findViewById(R.id.iv_start_split).performClick();
        // Permissions are not granted yet, so the preview shows a dialog instead of splitting.
        ActivityController<SplitPreviewActivity> c =
                Robolectric.buildActivity(SplitPreviewActivity.class, shadowOf(s).getNextStartedActivity()).setup();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_allow).performClick();
        grant();
        // Granting only after allow is tapped, then cycling pause through resume, checks that
        // splitting starts when the preview returns to the foreground.
        done(c.pause().stop().restart().start().resume().get(), 2);
    }

    @Test
    public void longPressSelectsAPart() throws Exception {
        SplitPreviewActivity p = preview(splitter(R.id.ll_custom_split_click), 2);
        RecyclerView list = p.findViewById(R.id.rv_splitted_video);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The press is held for 1 s of looper time before release, which is past the system
        // long-press timeout, so it counts as a long press.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_selected).getVisibility());
    }

    @Test
    public void partOpensPreviewThatShares() throws Exception {
        SplitPreviewActivity p = preview(splitter(R.id.ll_custom_split_click), 2);
        idle();
        ((RecyclerView) p.findViewById(R.id.rv_splitted_video)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(p).getNextStartedActivity();
        VideoPreviewActivity v = Robolectric.buildActivity(VideoPreviewActivity.class, open).setup().get();
        v.findViewById(R.id.iv_share).performClick();
        // The chooser intent carries the send intent, and that intent's stream is a FileProvider
        // URI under the app's authority that points into dir.
        Uri uri = shadowOf(v).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evvitra.gbwhatsplus2023.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("VideoSplitter5/videos/clip1.mp4"));
    }

    @Test
    public void leavingAsksThenDeletesParts() throws Exception {
        SplitPreviewActivity p = preview(splitter(R.id.ll_custom_split_click), 2);
        p.findViewById(R.id.iv_back).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Go back?", text(d.getWindow().getDecorView(), R.id.tv_header));
        // Showing the dialog changes nothing on its own: the parts stay and the activity keeps
        // running until allow is tapped.
        assertTrue(dir.exists() && !p.isFinishing());
        d.findViewById(R.id.tv_allow).performClick();
        assertTrue(p.isFinishing());
        assertFalse(dir.exists());
    }

    @Test
    public void playersStopTheirTickerWhenDestroyed() throws Exception {
        Intent i = new Intent().putExtra("videoPath", clip("clip.mp4")).putExtra("videoDuration", "12000");
        // Setup followed by destroy must leave no pending update runnable on the handler; both
        // fields are read by reflection.
        Activity s = Robolectric.buildActivity(VideoSplitterActivity.class, i).setup().destroy().get();
        assertFalse(ReflectionHelpers.<Handler>getField(s, "handler").hasCallbacks(ReflectionHelpers.getField(s, "runnable")));
        Activity v = Robolectric.buildActivity(VideoPreviewActivity.class, i).setup().destroy().get();
        assertFalse(ReflectionHelpers.<Handler>getField(v, "progressHandler").hasCallbacks(ReflectionHelpers.getField(v, "progressRunnable")));
    }

    /**
     * Trims a 5000 ms range into dir/part.mp4 and returns which end callback fired.
     * CompletableFuture keeps only the first complete. The get throws TimeoutException after 10 s
     * with no result.
     */
    String trim(String src, long start, boolean cancel) throws Exception {
        CompletableFuture<String> r = new CompletableFuture<>();
        Mp4Composer t = new Mp4Composer(src, new File(dir, "part.mp4").getPath()).trim(start, start + 5000);
        t.listener(new Mp4Composer.Listener() {
            // Cancelling on the first progress report sets the cancel flag before the part is
            // written, so the run ends as canceled.
            public void onProgress(double v) { if (cancel) t.cancel(); }
            public void onCurrentWrittenVideoTime(long timeUs) { }
            public void onCanceled() { r.complete("canceled"); }
            public void onCompleted() { r.complete("completed"); }
            public void onFailed(Exception e) { r.complete("failed"); }
        }).start();
        return r.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void trimmerReportsFailuresAndCancel() throws Exception {
        String src = clip("clip.mp4");
        // A 20000 ms start lies past the 12 s clip, and the path with x appended does not exist,
        // so both runs must fail.
        assertEquals("failed", trim(src, 20000, false));
        assertEquals("failed", trim(src + "x", 0, false));
        assertEquals("canceled", trim(src, 0, true));
        // Failed and canceled runs both delete their output, so no part.mp4 is left behind.
        assertFalse(new File(dir, "part.mp4").exists());
    }
}
