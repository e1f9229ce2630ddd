/*
 * Tests the static helpers of StatusUtils: media listing by kind, recursive deletion, resolution
 * labels and duration text. names sorts the file names into a set, so the expectations do not
 * depend on the directory listing order.
 */
package com.evvitra.gbwhatsplus2023.status;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

import app.util.StatusUtils;

@RunWith(RobolectricTestRunner.class)
public class StatusUtilsTest {

    static String names(ArrayList<File> files) {
        TreeSet<String> names = new TreeSet<>();
        for (File f : files) names.add(f.getName());
        return names.toString();
    }

    @Test
    public void listMediaFiltersAndDeleteFileRemovesTrees() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "media");
        new File(dir, "sub").mkdirs();
        for (String n : new String[]{"a.jpg", "B.MP4", "cmp4", ".nomedia", "sub/x.jpg"}) new File(dir, n).createNewFile();
        // "video" matches names ending in mp4 in any case, even "cmp4" with no dot; .nomedia is
        // left out of every kind.
        assertEquals("[B.MP4, cmp4]", names(StatusUtils.listMedia(dir, "video")));
        // The subfolder is listed with the images but not with the videos.
        assertEquals("[a.jpg, sub]", names(StatusUtils.listMedia(dir, "image")));
        assertEquals("[B.MP4, a.jpg, cmp4, sub]", names(StatusUtils.listMedia(dir, "all")));
        // A missing folder gives an empty list.
        assertEquals("[]", names(StatusUtils.listMedia(new File(dir, "missing"), "all")));
        StatusUtils.deleteFile(dir);
        assertFalse(dir.exists());
    }

    @Test
    public void resolutionLabelsAndDurations() {
        String[] cases = {"640x239 144P", "640x240 240P", "640x360 360P", "1280x719 480P", "1280x720 720P",
                "1920x1080 1080P", "2560x1440 1440P", "3840x2160 4K", "7680x4320 8K", "1080 720P"};
        // Each case is a size and its label, and only the size is passed in; 640x239 falls to 144P
        // while 640x240 reaches 240P.
        for (String c : cases) assertEquals(c, c.split(" ")[1], StatusUtils.getResolutionLabel(c.split(" ")[0]));
        // A number too large to parse gives null.
        assertNull(StatusUtils.getResolutionLabel("1x99999999999999999999"));
        // 3725 s is 1 h 2 min 5 s; below an hour the hours are dropped, and 360000 s shows as 100
        // hours without wrapping.
        assertEquals("01:02:05", StatusUtils.formatDuration(3725));
        assertEquals("02:05", StatusUtils.formatDuration(125));
        assertEquals("100:00:00", StatusUtils.formatDuration(360000));
    }
}
