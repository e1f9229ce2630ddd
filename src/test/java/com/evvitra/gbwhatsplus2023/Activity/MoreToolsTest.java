/*
 * Robolectric tests of the more-tools screens: the menu tiles, text decoration, fancy fonts,
 * emoticons and quotes. Rows are fetched with row after layout has been idled. copiesAndShares
 * checks that copy fills the clipboard and that share wraps the same text in a chooser.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.gbwhatsplus2023.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreToolsTest {

    /**
     * Idling first lets the RecyclerView lay out. findViewHolderForAdapterPosition returns null
     * for a row that is not laid out, so pos must be on screen or this throws
     * NullPointerException.
     */
    static View row(Activity a, int list, int pos) {
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Copy puts the text on the clipboard, share sends it through a chooser. */
    static void copiesAndShares(Activity a, View copy, View share, String expected) {
        copy.performClick();
        assertEquals(expected, ((ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        share.performClick();
        // Pops the share intent. The chooser's wrapped intent carries the text in EXTRA_TEXT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(expected, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * tiles and screens are parallel arrays: tile i must start screens[i].
     */
    @Test
    public void moreMenuTilesOpenTheirScreens() {
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
        int[] tiles = {R.id.ll_text_decorator, R.id.ll_fancy_text, R.id.ll_emoticon, R.id.ll_quotes};
        Class<?>[] screens = {DecorationTextActivity.class, FancyFontActivity.class, EmoticonActivity.class, SelectQuotesTypeActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void decorationPutsLeftAndRightAroundTheText() {
        DecorationTextActivity a = Robolectric.buildActivity(DecorationTextActivity.class).setup().get();
        EditText message = a.findViewById(R.id.et_message);
        // Copy with an empty message sets an error on the field instead of copying.
        a.findViewById(R.id.tv_copy).performClick();
        assertNotNull(message.getError());
        message.setText("hi");
        row(a, R.id.rv_fancy_text, 0);
        a.findViewById(R.id.tv_left).performClick();
        // Row 3 of each style list adds five arrows on its side, which gives the preview below for
        // 'hi'.
        row(a, R.id.rv_left_style, 3).performClick();
        a.findViewById(R.id.tv_right).performClick();
        row(a, R.id.rv_right_style, 3).performClick();
        // The preview is looked up from the decor view, and copy and share must send the same
        // string.
        assertEquals("↫↫↫↫↫hi↬↬↬↬↬", text(a.getWindow().getDecorView(), R.id.tv_preview));
        copiesAndShares(a, a.findViewById(R.id.tv_copy), a.findViewById(R.id.tv_share), "↫↫↫↫↫hi↬↬↬↬↬");
    }

    @Test
    public void fancyFontRowsStyleTheText() {
        FancyFontActivity a = Robolectric.buildActivity(FancyFontActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_message)).setText("hi");
        // Row 2 renders 'hi' in that row's style. The expected string is two surrogate pairs, one
        // per letter.
        View bold = row(a, R.id.rv_fancy_text, 2);
        assertEquals("\ud835\udc21\ud835\udc22", text(bold, R.id.tv_style_text));
        copiesAndShares(a, bold.findViewById(R.id.iv_copy), bold.findViewById(R.id.iv_share), "\ud835\udc21\ud835\udc22");
        ((RecyclerView) a.findViewById(R.id.rv_fancy_text)).scrollToPosition(14);
        // Scrolling to 14 first is needed because row only finds rows that are laid out.
        assertEquals("\u24bd\ufe0e\u24be\ufe0e", text(row(a, R.id.rv_fancy_text, 14), R.id.tv_style_text));
    }

    /**
     * The first row shows the first array entry, and copy and share send it unchanged.
     */
    @Test
    public void emoticonRowCopiesAndShares() {
        EmoticonActivity a = Robolectric.buildActivity(EmoticonActivity.class).setup().get();
        View first = row(a, R.id.rv_emoticon, 0);
        assertEquals("¯\\_(ツ)_/¯", text(first, R.id.tv_quote));
        copiesAndShares(a, first.findViewById(R.id.iv_copy), first.findViewById(R.id.iv_share), "¯\\_(ツ)_/¯");
    }

    /**
     * Expects 10 categories. Row 1's image loads asynchronously, so the loop idles the looper
     * every 10 ms for at most 200 rounds, about 2 seconds, until a drawable appears.
     */
    @Test
    public void quoteCategoryOpensItsQuotes() throws Exception {
        SelectQuotesTypeActivity a = Robolectric.buildActivity(SelectQuotesTypeActivity.class).setup().get();
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.rv_select_quotes)).getAdapter().getItemCount());
        View cool = row(a, R.id.rv_select_quotes, 1);
        ImageView image = cool.findViewById(R.id.iv_quote_type);
        for (int i = 0; i < 200 && image.getDrawable() == null; i++, Thread.sleep(10)) ShadowLooper.idleMainLooper();
        assertNotNull(image.getDrawable());
        // The started intent opens QuotesActivity. Its header names the category, Cool, and its
        // list reuses the rv_select_quotes id.
        cool.performClick();
        QuotesActivity q = Robolectric.buildActivity(QuotesActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Cool", text(q.getWindow().getDecorView(), R.id.tv_header));
        View quote = row(q, R.id.rv_select_quotes, 0);
        copiesAndShares(q, quote.findViewById(R.id.iv_copy), quote.findViewById(R.id.iv_share), text(quote, R.id.tv_quote));
    }
}
