/*
 * Exercises the text tool screens through their view ids. Each test starts one activity, types
 * into fields and clicks, then reads previews, errors, the clipboard and started intents. The
 * helpers share the field holding the current activity, so start must run before any of them.
 */
package com.evvitra.gbwhatsplus2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.widget.TextView;

import com.evvitra.gbwhatsplus2023.Activity.*;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
    /**
     * Holds the activity under test; start sets it and every helper reads it.
     */
    Activity a;

    void start(Class<? extends Activity> c) { a = Robolectric.buildActivity(c).setup().get(); }
    void set(int id, String s) { ((TextView) a.findViewById(id)).setText(s); }
    String txt(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    /**
     * String.valueOf turns a missing error into "null", so a failed check shows up as a string
     * mismatch.
     */
    String err(int id) { return String.valueOf(((TextView) a.findViewById(id)).getError()); }
    /**
     * Clicks run in the given order, so one call can set an option and then act on it.
     */
    void click(int... ids) { for (int id : ids) a.findViewById(id).performClick(); }
    /**
     * Each call takes the next started intent off the shadow's queue and returns null when none is
     * left.
     */
    Intent next() { return shadowOf(a).getNextStartedActivity(); }
    /**
     * Share goes through a chooser, so the text sits on the intent wrapped inside its
     * EXTRA_INTENT.
     */
    String shared() { return ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT); }
    String clip() {
        return RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void menuTilesOpenTheirScreens() {
        start(TextToolsActivity.class);
        int[] tiles = {R.id.ll_text_repeater, R.id.ll_text_to_emoji, R.id.ll_text_play, R.id.ll_empty_message};
        Class<?>[] screens = {TextRepeaterActivity.class, TextToEmojiActivity.class, TextToPlayActivity.class, EmptyMessageActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(tiles[i]);
            // next consumes the intent, so each tile's check sees only the start caused by its own
            // click.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void repeaterRepeatsCopiesAndShares() throws Exception {
        start(TextRepeaterActivity.class);
        click(R.id.tv_generate);
        // Generating with an empty message puts the error on the message field.
        assertEquals("Write Message to Generate", err(R.id.et_message));
        set(R.id.et_message, "hi");
        set(R.id.et_count, "0");
        click(R.id.tv_generate);
        // A count of 0 is refused when generating.
        assertEquals("Count must be between 0 to 250", err(R.id.et_count));
        set(R.id.et_count, "251");
        // Typing 251 is refused at once, without pressing generate, and the field is emptied.
        assertEquals("limit 250", err(R.id.et_count));
        assertEquals("", txt(R.id.et_count));
        set(R.id.et_count, "3");
        click(R.id.ll_check_space, R.id.tv_generate);
        // With spaces on, each of the three copies is " hi ", and the copies are joined end to
        // end.
        assertEquals(" hi  hi  hi ", txt(R.id.tv_preview));
        click(R.id.ll_check_new_line, R.id.ll_other_text);
        set(R.id.et_other_text, "yo");
        click(R.id.tv_generate, R.id.tv_copy);
        // With new lines and the other text added, each copy becomes " hi yo" plus a newline, and
        // copy reads that same generated text.
        assertEquals(" hi yo\n hi yo\n hi yo\n", clip());
        Thread.sleep(1400); // copy and share keep one 1300 ms tap guard
        click(R.id.tv_share);
        assertEquals(" hi yo\n hi yo\n hi yo\n", shared());
    }

    @Test
    public void emojiDrawsLettersWithTheEmoji() {
        start(TextToEmojiActivity.class);
        // The message error shows as soon as the screen is set up, before any input.
        assertEquals("Please Write a Message", err(R.id.et_message));
        set(R.id.et_message, "Hi");
        assertEquals("Please Select an Emoji", err(R.id.et_emoji));
        set(R.id.et_emoji, "\uD83D\uDE00\uD83D\uDE00");
        // Two emoji are refused; one emoji is the most allowed.
        assertEquals("You can select only 1 emoji", err(R.id.et_emoji));
        set(R.id.et_emoji, "\uD83D\uDE00");
        String thin = txt(R.id.tv_preview);
        // The thin preview draws the letter with the chosen emoji, doubled, and shows neither the
        // source letter nor the other emoji checked here.
        assertTrue(thin.contains("\uD83D\uDE00\uD83D\uDE00") && !thin.contains("\uD83D\uDC9A") && !thin.contains("H"));
        click(R.id.ll_check_thick, R.id.tv_copy, R.id.tv_share);
        String thick = txt(R.id.tv_preview);
        // Thick mode makes a longer drawing, and copy and share in the same click sequence both
        // get it.
        assertTrue(thick.length() > thin.length() && !thick.contains("\uD83D\uDC9A"));
        assertEquals(thick, clip());
        assertEquals(thick, shared());
        click(R.id.ll_check_thick);
        set(R.id.et_message, "A");
        String letterA = txt(R.id.tv_preview);
        set(R.id.et_message, "0");
        // With thick mode turned off again, a digit must draw differently from a letter.
        assertNotEquals(letterA, txt(R.id.tv_preview));
    }

    @Test
    public void playFlipsAndReverses() {
        start(TextToPlayActivity.class);
        // The text error also shows on setup.
        assertEquals("Enter Text !", err(R.id.et_text));
        set(R.id.et_text, "abc 12");
        click(R.id.tv_flip_text);
        assertEquals("\u0250q\u0254 \u0196\u1105", txt(R.id.tv_preview));
        click(R.id.tv_reverse_text);
        // Reverse works on the typed text, not on the flipped preview.
        assertEquals("21 cba", txt(R.id.tv_preview));
        click(R.id.tv_reverse_flip_text, R.id.iv_copy, R.id.iv_share);
        // Copy and share both take the result of the operation chosen last.
        assertEquals("\u1105\u0196 \u0254q\u0250", clip());
        assertEquals("\u1105\u0196 \u0254q\u0250", shared());
    }

    @Test
    public void playSendsNoPreviewOfOtherText() {
        start(TextToPlayActivity.class);
        set(R.id.et_text, "abc");
        click(R.id.iv_copy);
        // Copy without a chosen operation only shows a toast.
        assertEquals("Please select operation!", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_reverse_text);
        set(R.id.et_text, "abcd");
        click(R.id.iv_share);
        // After the text changes, share starts nothing rather than sending the preview of the
        // older text.
        assertNull(next());
    }

    @Test
    public void emptyMessageCopiesAndSharesABlank() {
        start(EmptyMessageActivity.class);
        click(R.id.tv_copy, R.id.tv_share);
        // Copying and sharing the blank message both carry the same one-character string.
        assertEquals("\u2800", clip());
        assertEquals("\u2800", shared());
    }

    @Test
    public void directChatOpensWhatsAppForTheNumber() throws Exception {
        start(DirectChatActivity.class);
        click(R.id.tv_send);
        assertEquals("Please Enter Mobile Number.", err(R.id.et_mobile_number));
        set(R.id.et_mobile_number, "123456");
        click(R.id.tv_send);
        // Six digits fail the number check.
        assertEquals("Please Enter Valid Mobile Number.", err(R.id.et_mobile_number));
        set(R.id.et_mobile_number, "7700900123");
        click(R.id.tv_send);
        assertEquals("Please Enter Message.", err(R.id.et_message));
        set(R.id.et_message, "hi there");
        click(R.id.tv_send);
        // With no app registered to open the link, the screen shows a toast and starts nothing.
        assertEquals("app not Installed ", ShadowToast.getTextOfLatestToast());
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(wa);
        // Registers a com.whatsapp activity that handles https VIEW intents, so the next send has
        // a target.
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(wa, filter);
        ((CountryCodePicker) a.findViewById(R.id.ccp_country_code)).setCountryForNameCode("GB");
        click(R.id.tv_send);
        Intent sent = next();
        assertEquals(Intent.ACTION_VIEW + " com.whatsapp", sent.getAction() + " " + sent.getPackage());
        // Picking GB puts country code 44 before the entered digits, and the space in the message
        // is encoded as a plus sign.
        assertEquals("https://api.whatsapp.com/send?phone=447700900123&text=hi+there", sent.getDataString());
    }
}
