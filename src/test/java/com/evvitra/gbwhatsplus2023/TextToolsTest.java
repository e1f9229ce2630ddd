package com.evvitra.gbwhatsplus2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.evvitra.gbwhatsplus2023.Activity.EmptyMessageActivity;
import com.evvitra.gbwhatsplus2023.Activity.TextRepeaterActivity;
import com.evvitra.gbwhatsplus2023.Activity.TextToEmojiActivity;
import com.evvitra.gbwhatsplus2023.Activity.TextToPlayActivity;
import com.evvitra.gbwhatsplus2023.Activity.TextToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    static Activity start(Class<? extends Activity> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static TextView v(Activity a, int id) {
        return a.findViewById(id);
    }

    static void click(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    static String err(Activity a, int id) {
        return String.valueOf(v(a, id).getError());
    }

    static String clip() {
        ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String shared(Activity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void menuTilesOpenTheirScreens() {
        Activity a = start(TextToolsActivity.class);
        int[] tiles = {R.id.ll_text_repeater, R.id.ll_text_to_emoji, R.id.ll_text_play, R.id.ll_empty_message};
        Class<?>[] screens = {TextRepeaterActivity.class, TextToEmojiActivity.class, TextToPlayActivity.class, EmptyMessageActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(a, tiles[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void repeaterRepeatsCopiesAndShares() {
        Activity a = start(TextRepeaterActivity.class);
        click(a, R.id.tv_generate);
        assertEquals("Write Message to Generate", err(a, R.id.et_message));
        v(a, R.id.et_message).setText("hi");
        v(a, R.id.et_count).setText("0");
        click(a, R.id.tv_generate);
        assertEquals("Count must be between 0 to 250", err(a, R.id.et_count));
        v(a, R.id.et_count).setText("251");
        assertEquals("limit 250", err(a, R.id.et_count));
        assertEquals("", v(a, R.id.et_count).getText().toString());
        v(a, R.id.et_count).setText("3");
        click(a, R.id.ll_check_space, R.id.tv_generate);
        assertEquals(" hi  hi  hi ", v(a, R.id.tv_preview).getText().toString());
        click(a, R.id.ll_check_new_line, R.id.ll_other_text);
        v(a, R.id.et_other_text).setText("yo");
        click(a, R.id.tv_generate, R.id.tv_copy);
        assertEquals(" hi yo\n hi yo\n hi yo\n", clip());
        Activity b = start(TextRepeaterActivity.class);
        v(b, R.id.et_message).setText("hi");
        v(b, R.id.et_count).setText("2");
        click(b, R.id.ll_check_new_line, R.id.tv_generate, R.id.tv_share);
        assertEquals(" hi\n hi\n", shared(b));
    }

    @Test
    public void emojiDrawsLettersWithTheEmoji() {
        Activity a = start(TextToEmojiActivity.class);
        assertEquals("Please Write a Message", err(a, R.id.et_message));
        v(a, R.id.et_message).setText("Hi");
        assertEquals("Please Select an Emoji", err(a, R.id.et_emoji));
        v(a, R.id.et_emoji).setText("\uD83D\uDE00\uD83D\uDE00");
        assertEquals("You can select only 1 emoji", err(a, R.id.et_emoji));
        v(a, R.id.et_emoji).setText("\uD83D\uDE00");
        String thin = v(a, R.id.tv_preview).getText().toString();
        assertTrue(thin.contains("\uD83D\uDE00\uD83D\uDE00") && !thin.contains("\uD83D\uDC9A") && !thin.contains("H"));
        click(a, R.id.ll_check_thick);
        String thick = v(a, R.id.tv_preview).getText().toString();
        assertTrue(thick.length() > thin.length() && !thick.contains("\uD83D\uDC9A"));
        click(a, R.id.tv_copy);
        assertEquals(thick, clip());
        click(a, R.id.tv_share);
        assertEquals(thick, shared(a));
    }

    @Test
    public void playFlipsAndReverses() {
        Activity a = start(TextToPlayActivity.class);
        assertEquals("Enter Text !", err(a, R.id.et_text));
        v(a, R.id.et_text).setText("abc 12");
        click(a, R.id.tv_flip_text);
        assertEquals("\u0250q\u0254 \u0196\u1105", v(a, R.id.tv_preview).getText().toString());
        click(a, R.id.tv_reverse_text);
        assertEquals("21 cba", v(a, R.id.tv_preview).getText().toString());
        click(a, R.id.tv_reverse_flip_text, R.id.iv_copy, R.id.iv_share);
        assertEquals("\u1105\u0196 \u0254q\u0250", clip());
        assertEquals("\u1105\u0196 \u0254q\u0250", shared(a));
    }

    @Test
    public void emptyMessageCopiesAndSharesABlank() {
        Activity a = start(EmptyMessageActivity.class);
        click(a, R.id.tv_copy, R.id.tv_share);
        assertEquals("\u2800", clip());
        assertEquals("\u2800", shared(a));
    }
}
