package com.evvitra.gbwhatsplus2023.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.util.StatusUtils;

@RunWith(RobolectricTestRunner.class)
public class StatusUtilsTest {

    static String names(ArrayList<File> files) {
        ArrayList<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        Collections.sort(names);
        return names.toString();
    }

    @Test
    public void listMediaFiltersByType() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "media");
        dir.mkdirs();
        for (String n : new String[]{"a.jpg", "B.MP4", "cmp4", "d.png", ".nomedia"}) new File(dir, n).createNewFile();
        assertEquals("[B.MP4, cmp4]", names(StatusUtils.listMedia(dir, "video")));
        assertEquals("[a.jpg, d.png]", names(StatusUtils.listMedia(dir, "image")));
        assertEquals("[B.MP4, a.jpg, cmp4, d.png]", names(StatusUtils.listMedia(dir, "all")));
        assertEquals("[]", names(StatusUtils.listMedia(new File(dir, "missing"), "all")));

        new File(dir, "sub/deeper").mkdirs();
        new File(dir, "sub/deeper/x.jpg").createNewFile();
        StatusUtils.deleteFile(dir);
        assertFalse(dir.exists());
    }

    @Test
    public void resolutionLabelsAndDurations() {
        String[][] cases = {{"640x200", "144P"}, {"640x240", "240P"}, {"640x359", "240P"}, {"640x360", "360P"},
                {"854x480", "480P"}, {"1280x719", "480P"}, {"1280x720", "720P"}, {"1920x1080", "1080P"},
                {"2560x1440", "1440P"}, {"3840x2160", "4K"}, {"7680x4320", "8K"}, {"1080", "720P"}};
        for (String[] c : cases) assertEquals(c[0], c[1], StatusUtils.getResolutionLabel(c[0]));
        assertNull(StatusUtils.getResolutionLabel("1x99999999999999999999"));
        assertNull(StatusUtils.getResolutionLabel(null));

        assertEquals("01:02:05", StatusUtils.formatDuration(3725));
        assertEquals("02:05", StatusUtils.formatDuration(125));
        assertEquals("00:00", StatusUtils.formatDuration(0));
        assertEquals("100:00:00", StatusUtils.formatDuration(360000));
    }
}
