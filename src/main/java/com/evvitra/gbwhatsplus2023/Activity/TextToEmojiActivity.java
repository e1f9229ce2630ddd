/*
 * Turns a typed message into large block letters drawn with one emoji the user picks, shows the
 * result in a preview, and lets the user copy or share it. Each letter and digit has a multi-line
 * template string held in its own field. updatePreview first reloads every template from
 * setRegularArt or setBoldArt, depending on the thickness checkbox. It then checks both inputs and
 * passes the message one char at a time through convertChar, which swaps each template's
 * placeholder glyph for the chosen emoji. The message watcher, the emoji watcher and the checkbox
 * listener all call updatePreview, so the preview is rebuilt from scratch after each relevant
 * edit; onCreate binds the views and wires these listeners before the first render.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import app.util.ScreenUtils;
import app.util.StatusUtils;

/**
 * Holds the glyph templates as mutable per-instance state shared by the two art setters,
 * convertChar and updatePreview. Only the input filter is static, so each activity instance keeps
 * its own copies of the templates.
 */
public class TextToEmojiActivity extends AppCompatActivity {

    /**
     * Lowercase t to z templates. Like every art field they stay null until setRegularArt or
     * setBoldArt runs from updatePreview. convertChar later overwrites them with the emoji already
     * substituted.
     */
    String artLetterLowerT, artLetterLowerU, artLetterLowerV, artLetterLowerW, artLetterLowerX, artLetterLowerY, artLetterLowerZ;
    /**
     * Lowercase a to m templates. convertChar matches case exactly, so these are used only for
     * lowercase input and never for 'A' to 'M'.
     */
    String artLetterLowerA, artLetterLowerB, artLetterLowerC, artLetterLowerD, artLetterLowerE, artLetterLowerF, artLetterLowerG, artLetterLowerH, artLetterLowerI, artLetterLowerJ, artLetterLowerK, artLetterLowerL, artLetterLowerM;
    /**
     * Share action; its click handler checks both inputs and applies a one-second tap throttle
     * before handing the preview text on.
     */
    TextView shareButton;
    /**
     * Copy action; its click handler checks both inputs and then copies whatever the preview
     * currently shows.
     */
    TextView copyButton;
    /**
     * Written only by updatePreview's success branch and cleared by the message watcher, so a
     * failed check leaves the previously rendered art in place.
     */
    TextView previewText;
    /**
     * emojiInput must hold exactly one surrogate pair, a length of 2 chars, before a render
     * succeeds. messageInput holds the raw text that is converted char by char.
     */
    EditText messageInput, emojiInput;
    /**
     * The row around the checkbox; tapping it toggles the box, so the whole row works as the
     * toggle.
     */
    LinearLayout checkLayout;
    /**
     * Chooses between the bold and regular template sets. Its state is read fresh on every
     * updatePreview call rather than cached.
     */
    CheckBox thickCheckBox;
    /**
     * Uppercase templates A to M are declared one per field; N to Z share a single declaration
     * further down.
     */
    String artLetterA;
    String artLetterB;
    String artLetterC;
    String artLetterD;
    String artLetterE;
    String artLetterF;
    String artLetterG;
    String artLetterH;
    String artLetterI;
    String artLetterJ;
    String artLetterK;
    String artLetterL;
    String artLetterM;
    /**
     * Uppercase N to Z templates. They follow the same lifecycle as the other art fields: reloaded
     * each render, then overwritten by convertChar.
     */
    String artLetterN, artLetterO, artLetterP, artLetterQ, artLetterR, artLetterS, artLetterT, artLetterU, artLetterV, artLetterW, artLetterX, artLetterY, artLetterZ;
    /**
     * Digit templates named by digit value. Both setters must assign all ten, or convertChar would
     * call replace on null for that digit.
     */
    String artDigit0, artDigit1, artDigit2, artDigit3, artDigit4, artDigit5, artDigit6, artDigit7, artDigit8, artDigit9;
    /**
     * Lowercase n to s templates, completing the lowercase set together with the a to m and t to z
     * declarations.
     */
    String artLetterLowerN, artLetterLowerO, artLetterLowerP, artLetterLowerQ, artLetterLowerR, artLetterLowerS;
    /**
     * Epoch milliseconds of the last share that went through. Starting at 0 means the first tap
     * always passes the one-second check, because the current time is far larger than 1000.
     */
    private long lastShareTime = 0;

    // Accepts only surrogate characters (emoji); letters and digits among them are dropped
    public static InputFilter emojiFilter = new InputFilter() {
        // Runs for each edit of emojiInput, where source[start,end) is about to replace
        // dest[dstart,dend). Returning null accepts the offered text unchanged, returning a
        // CharSequence inserts that text instead, and returning an empty string inserts nothing.
        // Only source is inspected, so the text already in the field never affects the decision.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Sized to the offered range, which is the most chars that can be kept.
            StringBuilder sb = new StringBuilder(end - start);
            // Stays true until one char in the range fails isAllowedChar. While true, the source
            // can be accepted exactly as offered.
            boolean keepOriginal = true;
            // Walks UTF-16 code units, so each half of a surrogate pair is tested on its own.
            for (int index = start; index < end; index++) {
                // One non-surrogate character anywhere in the offered text rejects the whole
                // insertion: typing a plain letter, or pasting an emoji followed by "a", inserts
                // nothing.
                if (Character.getType(source.charAt(index)) != Character.SURROGATE) {
                    return "";
                }
                char c = source.charAt(index);
                // isAllowedChar decides per code unit. A rejected unit is left out of sb and marks
                // the range as changed.
                if (TextToEmojiActivity.isAllowedChar(c)) {
                    sb.append(c);
                } else {
                    keepOriginal = false;
                }
            }
            // Nothing was dropped, so null lets the framework insert the source text with any
            // spans it carries.
            if (keepOriginal) {
                return null;
            }
            // Plain text has no spans to carry, so the kept chars are returned as the builder
            // itself.
            if (!(source instanceof Spanned)) {
                return sb;
            }
            // Spanned input is rebuilt as a SpannableString, so the source's styling spans can be
            // copied onto the kept text starting at offset 0.
            SpannableString spannable = new SpannableString(sb);
            TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, spannable, 0);
            return spannable;
        }
    };

    /**
     * Returns true for any char that is not a letter or digit, and for any space char. For
     * example, '#' and ' ' give true, while 'a' and '5' give false.
     */
    private static boolean isAllowedChar(char c) {

        return (!Character.isLetterOrDigit(c) || Character.isSpaceChar(c));
    }

    /**
     * Flips the checkbox. The View parameter gives the method the View.OnClickListener shape, so
     * onCreate can pass it as this::toggleCheckBox. setChecked fires the checked-change listener,
     * which re-renders the preview in the new thickness.
     */
    private void toggleCheckBox(View view) {
        if (thickCheckBox.isChecked()) {
            thickCheckBox.setChecked(false);
        } else {
            thickCheckBox.setChecked(true);
        }
    }

    /**
     * Loads every template with its thin outline: one placeholder glyph per stroke cell and spaces
     * for the gaps. Each string opens with two or three newlines, so when updatePreview joins
     * glyphs, each one starts on fresh lines below the last; for "Hi" the H rows come first and
     * the i rows follow beneath them. This must run before convertChar, because convertChar
     * overwrites these fields with the emoji already substituted.
     */
    private void setRegularArt() {
        // The leading newlines separate this glyph from whatever was appended before it. The last
        // row has no trailing newline, so the gap before the next glyph comes only from that
        // glyph's own leading newlines.
        artLetterA = "\n" +
                "\n" +
                "        💚💚\n" +
                "      💚    💚\n" +
                "     💚      💚\n" +
                "    💚        💚\n" +
                "   💚💚💚💚\n" +
                "  💚            💚\n" +
                " 💚              💚";
        // B and most later uppercase letters open with three newlines instead of A's two, so the
        // blank space before them is one line taller.
        artLetterB = "\n" +
                "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚        💚\n" +
                "💚        💚\n" +
                "💚💚💚\n" +
                "💚        💚\n" +
                "💚        💚\n" +
                "💚💚💚";
        artLetterC = "\n" +
                "\n" +
                "\n" +
                "  💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "  💚💚💚";
        artLetterD = "\n" +
                "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚         💚\n" +
                "💚          💚\n" +
                "💚           💚\n" +
                "💚          💚\n" +
                "💚         💚\n" +
                "💚💚💚";
        artLetterE = "\n" +
                "\n" +
                "\n" +
                "💚💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚💚💚💚";
        artLetterF = "\n" +
                "\n" +
                "\n" +
                "💚💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚";
        artLetterG = "\n" +
                "\n" +
                "\n" +
                "💚💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚     💚💚\n" +
                "💚          💚\n" +
                "💚          💚\n" +
                "💚💚💚💚";
        artLetterH = "\n" +
                "\n" +
                "\n" +
                "💚          💚\n" +
                "💚          💚\n" +
                "💚          💚\n" +
                "💚💚💚💚\n" +
                "💚          💚\n" +
                "💚          💚\n" +
                "💚          💚";
        artLetterI = "\n" +
                "\n" +
                "\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚";
        artLetterJ = "\n" +
                "\n" +
                "\n" +
                "     💚💚💚\n" +
                "          💚\n" +
                "          💚\n" +
                "          💚\n" +
                "          💚\n" +
                "💚     💚\n" +
                "   💚 💚";
        artLetterK = "\n" +
                "\n" +
                "\n" +
                "💚         💚\n" +
                "💚      💚\n" +
                "💚   💚\n" +
                "💚💚\n" +
                "💚   💚\n" +
                "💚      💚\n" +
                "💚         💚";
        artLetterL = "\n" +
                "\n" +
                "\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚💚💚💚";
        artLetterM = "\n" +
                "\n" +
                "\n" +
                "💚                    💚\n" +
                "💚  💚      💚  💚\n" +
                "💚    💚 💚     💚\n" +
                "💚       💚        💚\n" +
                "💚                    💚\n" +
                "💚                    💚\n" +
                "💚                    💚";
        // Opens with two newlines rather than three, so N sits one line closer to the glyph before
        // it than A to M do.
        artLetterN = "\n" +
                "\n" +
                "💚               💚\n" +
                "💚 💚         💚\n" +
                "💚   💚       💚\n" +
                "💚     💚     💚\n" +
                "💚       💚   💚\n" +
                "💚         💚 💚\n" +
                "💚               💚";
        artLetterO = "\n" +
                "\n" +
                "\n" +
                "  💚💚💚💚\n" +
                "💚              💚\n" +
                "💚              💚\n" +
                "💚              💚\n" +
                "💚              💚\n" +
                "💚              💚\n" +
                "  💚💚💚💚";
        artLetterP = "\n" +
                "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚       💚\n" +
                "💚       💚\n" +
                "💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚";
        // Q has eight rows instead of seven; the last two rows form the tail, so Q ends one row
        // lower than O.
        artLetterQ = "\n" +
                "\n" +
                "\n" +
                "  💚💚💚\n" +
                "💚          💚\n" +
                "💚          💚\n" +
                "💚          💚\n" +
                "💚          💚\n" +
                "  💚💚💚\n" +
                "              💚\n" +
                "                💚";
        artLetterR = "\n" +
                "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚        💚\n" +
                "💚        💚\n" +
                "💚💚💚\n" +
                "💚   💚\n" +
                "💚      💚\n" +
                "💚        💚";
        artLetterS = "\n" +
                "\n" +
                "\n" +
                "  💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "  💚💚💚\n" +
                "              💚\n" +
                "              💚\n" +
                "  💚💚💚";
        // T to Z open with two newlines, as N does, rather than three.
        artLetterT = "\n" +
                "\n" +
                "💚💚💚💚💚\n" +
                "          💚\n" +
                "          💚\n" +
                "          💚\n" +
                "          💚\n" +
                "          💚\n" +
                "          💚";
        artLetterU = "\n" +
                "\n" +
                "💚               💚\n" +
                "💚               💚\n" +
                "💚               💚\n" +
                "💚               💚\n" +
                "💚               💚\n" +
                "💚               💚\n" +
                "   💚  💚  💚";
        artLetterV = "\n" +
                "\n" +
                "💚                   💚\n" +
                " 💚                💚\n" +
                "   💚            💚\n" +
                "     💚        💚\n" +
                "       💚    💚\n" +
                "         💚💚\n" +
                "           💚";
        // Unlike most templates this one ends with a newline, so one more blank line separates W
        // from the next glyph.
        artLetterW = "\n" +
                "\n" +
                "💚                        💚\n" +
                " 💚                      💚\n" +
                "  💚                    💚\n" +
                "   💚       💚       💚\n" +
                "    💚   💚  💚  💚\n" +
                "     💚💚     💚💚\n" +
                "      💚             💚\n";
        artLetterX = "\n" +
                "\n" +
                "💚               💚\n" +
                "    💚       💚\n" +
                "       💚  💚\n" +
                "          💚\n" +
                "       💚  💚\n" +
                "    💚       💚\n" +
                "💚              💚";
        artLetterY = "\n" +
                "\n" +
                "💚              💚\n" +
                "  💚         💚\n" +
                "    💚     💚\n" +
                "      💚 💚\n" +
                "         💚\n" +
                "         💚\n" +
                "         💚";
        artLetterZ = "\n" +
                "\n" +
                "💚💚💚💚\n" +
                "            💚\n" +
                "         💚\n" +
                "       💚\n" +
                "     💚\n" +
                "   💚\n" +
                "💚💚💚💚";
        // Lowercase templates are separate from uppercase because convertChar matches exact case:
        // 'a' and 'A' produce different art.
        artLetterLowerA = "\n" +
                "\n" +
                "     💚💚💚\n" +
                "  💚        💚\n" +
                "💚          💚\n" +
                "  💚        💚\n" +
                "     💚💚💚\n" +
                "                 💚";
        artLetterLowerB = "\n" +
                "\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚💚💚\n" +
                "💚        💚\n" +
                "💚        💚\n" +
                "💚💚💚";
        artLetterLowerC = "\n" +
                "\n" +
                "       💚💚💚\n" +
                "   💚\n" +
                " 💚\n" +
                " 💚\n" +
                "   💚\n" +
                "       💚💚💚";
        artLetterLowerD = "\n" +
                "\n" +
                "             💚\n" +
                "             💚\n" +
                "             💚\n" +
                "   💚💚💚\n" +
                "💚        💚\n" +
                "💚        💚\n" +
                "   💚💚💚";
        artLetterLowerE = "\n" +
                "\n" +
                "    💚💚💚\n" +
                " 💚           💚\n" +
                "💚💚💚💚\n" +
                "💚\n" +
                "  💚\n" +
                "     💚💚💚";
        artLetterLowerF = "\n" +
                "\n" +
                "       💚💚\n" +
                "    💚      💚\n" +
                "   💚\n" +
                "💚💚💚\n" +
                "   💚\n" +
                "   💚\n" +
                "   💚";
        artLetterLowerG = "\n" +
                "\n" +
                "   💚 💚\n" +
                "💚        💚\n" +
                "💚        💚\n" +
                "  💚💚 💚\n" +
                "            💚\n" +
                " 💚      💚\n" +
                "   💚  💚";
        artLetterLowerH = "\n" +
                "\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚💚💚\n" +
                "💚       💚\n" +
                "💚       💚\n" +
                "💚       💚";
        // The empty row after the first glyph row leaves the gap that forms the dot of i; j uses
        // the same gap.
        artLetterLowerI = "\n" +
                "\n" +
                "💚\n" +
                "\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚";
        // Lowercase j repeats i's dot gap, then ends with a hook that reaches back to the left
        // edge.
        artLetterLowerJ = "\n" +
                "\n" +
                "           💚\n" +
                "\n" +
                "           💚\n" +
                "           💚\n" +
                "           💚\n" +
                "💚      💚\n" +
                "   💚💚";
        artLetterLowerK = "\n" +
                "\n" +
                "💚\n" +
                "💚     💚\n" +
                "💚   💚\n" +
                "💚💚\n" +
                "💚💚\n" +
                "💚    💚\n" +
                "💚       💚";
        // Ends with a newline, which adds one extra blank line after l before the next glyph.
        artLetterLowerL = "\n" +
                "\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "  💚\n";

        // The lowercase m rows are wider than most templates, so long words that contain m spread
        // further across the preview.
        artLetterLowerM = "\n" +
                "\n" +
                "💚💚💚      💚💚\n" +
                " 💚       💚💚      💚\n" +
                " 💚         💚         💚\n" +
                " 💚         💚         💚\n" +
                " 💚         💚         💚\n" +
                " 💚         💚         💚";
        artLetterLowerN = "\n" +
                "\n" +
                "💚💚💚\n" +
                "  💚      💚\n" +
                "  💚        💚\n" +
                "  💚        💚\n" +
                "  💚        💚\n" +
                "  💚        💚";
        artLetterLowerO = "\n" +
                "\n" +
                "    💚 💚\n" +
                " 💚        💚\n" +
                "💚          💚\n" +
                "💚          💚\n" +
                " 💚        💚\n" +
                "    💚 💚";
        artLetterLowerP = "\n" +
                "\n" +
                "💚💚\n" +
                "💚    💚\n" +
                "💚    💚\n" +
                "💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚";
        artLetterLowerQ = "\n" +
                "\n" +
                "    💚💚\n" +
                "💚    💚\n" +
                "💚    💚\n" +
                "    💚💚\n" +
                "        💚\n" +
                "        💚\n" +
                "          💚";
        artLetterLowerR = "\n" +
                "\n" +
                "💚       💚\n" +
                "💚  💚     💚\n" +
                "💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚\n" +
                "💚";

        artLetterLowerS = "\n" +
                "\n" +
                "   💚💚\n" +
                "💚      💚\n" +
                "   💚\n" +
                "      💚\n" +
                "        💚\n" +
                "💚      💚\n" +
                "   💚💚";
        artLetterLowerT = "\n" +
                "\n" +
                "    💚\n" +
                "    💚\n" +
                "💚💚💚\n" +
                "    💚\n" +
                "    💚\n" +
                "     💚    💚\n" +
                "       💚💚";
        artLetterLowerU = "\n" +
                "\n" +
                "💚             💚\n" +
                "💚             💚\n" +
                "💚             💚\n" +
                " 💚            💚\n" +
                "    💚💚💚💚\n" +
                "                    💚";
        artLetterLowerV = "\n" +
                "\n" +
                " 💚        💚\n" +
                "  💚      💚\n" +
                "   💚    💚\n" +
                "    💚  💚\n" +
                "     💚💚\n" +
                "       💚";
        artLetterLowerW = "\n" +
                "\n" +
                "💚                💚\n" +
                "💚                💚\n" +
                "💚      💚     💚\n" +
                "💚      💚     💚\n" +
                " 💚 💚  💚 💚\n" +
                "   💚          💚";
        artLetterLowerX = "\n" +
                "\n" +
                " 💚        💚\n" +
                "     💚  💚\n" +
                "        💚\n" +
                "        💚\n" +
                "     💚  💚\n" +
                "  💚       💚";
        artLetterLowerY = "\n" +
                "\n" +
                "💚         💚\n" +
                " 💚       💚\n" +
                "    💚  💚\n" +
                "        💚\n" +
                "      💚\n" +
                "   💚\n" +
                "💚";
        artLetterLowerZ = "\n" +
                "\n" +
                "💚💚💚💚\n" +
                "           💚\n" +
                "        💚\n" +
                "      💚\n" +
                "   💚\n" +
                "💚💚💚💚";

        // Digit templates. convertChar compares against "1" to "9" and then "0", and every digit
        // field set here must also be set in setBoldArt.
        artDigit1 = "\n" +
                "\n" +
                "     💚\n" +
                " 💚💚\n" +
                "     💚\n" +
                "     💚\n" +
                "     💚\n" +
                "     💚\n" +
                "💚💚💚";
        artDigit2 = "\n" +
                "\n" +
                "  💚 💚\n" +
                "💚     💚\n" +
                "         💚\n" +
                "       💚\n" +
                "    💚\n" +
                "  💚\n" +
                "💚 💚 💚";
        artDigit3 = "\n" +
                "\n" +
                "💚💚💚\n" +
                "           💚\n" +
                "           💚\n" +
                "  💚💚\n" +
                "           💚\n" +
                "           💚\n" +
                "💚💚💚";
        artDigit4 = "\n" +
                "\n" +
                "         💚\n" +
                "      💚 💚\n" +
                "    💚   💚\n" +
                "  💚     💚\n" +
                "💚💚💚💚\n" +
                "            💚\n" +
                "            💚";
        artDigit5 = "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚💚💚\n" +
                "          💚\n" +
                "          💚\n" +
                "💚💚💚";
        artDigit6 = "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚\n" +
                "💚\n" +
                "💚💚💚\n" +
                "💚     💚\n" +
                "💚     💚\n" +
                "💚💚💚";
        artDigit7 = "\n" +
                "\n" +
                "💚💚💚💚\n" +
                "              💚\n" +
                "            💚\n" +
                "          💚\n" +
                "        💚\n" +
                "      💚\n" +
                "    💚";
        artDigit8 = "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚     💚\n" +
                "💚     💚\n" +
                "💚💚💚\n" +
                "💚     💚\n" +
                "💚     💚\n" +
                "💚💚💚";
        artDigit9 = "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚     💚\n" +
                "💚     💚\n" +
                "💚💚💚\n" +
                "          💚\n" +
                "          💚\n" +
                "💚💚💚";
        // Zero is assigned last. The order inside this method does not matter, because each field
        // is written exactly once.
        artDigit0 = "\n" +
                "\n" +
                "💚💚💚\n" +
                "💚     💚\n" +
                "💚     💚\n" +
                "💚     💚\n" +
                "💚     💚\n" +
                "💚     💚\n" +
                "💚💚💚";
    }

    /**
     * Fills the same fields as setRegularArt and plays the same role, but draws each stroke two
     * placeholder glyphs wide and gives most glyphs more rows, so the letters come out thicker and
     * larger. The placeholder here is written as Java surrogate escapes, which are the same two
     * code units that convertChar searches for, so substitution works on these strings unchanged.
     */
    private void setBoldArt() {
        // Bold A opens with two newlines and shifts the row indents step by step to shape the
        // diagonal strokes.
        this.artLetterA = "\n\n                 \ud83d\udc9a\n             \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a    \ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a";
        this.artLetterB = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterC = "\n\n\n          \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterD = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                        \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                         \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                         \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                        \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterE = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterF = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a";
        this.artLetterG = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                        \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        // Bold H opens with two newlines while the bold letters around it open with three, so H
        // sits a line higher.
        this.artLetterH = "\n\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a";
        this.artLetterI = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterJ = "\n\n\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                  \ud83d\udc9a\ud83d\udc9a\n                  \ud83d\udc9a\ud83d\udc9a\n                  \ud83d\udc9a\ud83d\udc9a\n                  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a        \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterK = "\n\n\n\ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a        \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a   \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a         \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a              \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                   \ud83d\udc9a\ud83d\udc9a";
        this.artLetterL = "\n\n\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterM = "\n\n\n\ud83d\udc9a\ud83d\udc9a                              \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a           \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a    \ud83d\udc9a\ud83d\udc9a   \ud83d\udc9a\ud83d\udc9a    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a        \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                              \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                              \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                              \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                              \ud83d\udc9a\ud83d\udc9a";
        this.artLetterN = "\n\n\n\ud83d\udc9a\ud83d\udc9a                          \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a         \ud83d\udc9a\ud83d\udc9a        \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                          \ud83d\udc9a\ud83d\udc9a";
        this.artLetterO = "\n\n\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                   \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                         \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                         \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                       \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                   \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterP = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a";
        this.artLetterQ = "\n\n\n           \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                        \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                          \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a   \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a   \ud83d\udc9a\ud83d\udc9a";
        this.artLetterR = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a         \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a              \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\ud83d\udc9a";
        this.artLetterS = "\n\n\n      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                          \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterT = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a";
        this.artLetterU = "\n\n\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterV = "\n\n\n\ud83d\udc9a\ud83d\udc9a                              \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a                          \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a         \ud83d\udc9a\ud83d\udc9a\n            \ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n                 \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                      \ud83d\udc9a";
        this.artLetterW = "\n\n\n\ud83d\udc9a\ud83d\udc9a                               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a              \ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a           \ud83d\udc9a\ud83d\udc9a          \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a   \ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a   \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterX = "\n\n\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a              \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a        \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a\n            \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n            \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                   \ud83d\udc9a\ud83d\udc9a";
        this.artLetterY = "\n\n\n\ud83d\udc9a\ud83d\udc9a                   \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n            \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a";
        this.artLetterZ = "\n\n\n \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                      \ud83d\udc9a\ud83d\udc9a\n                   \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n           \ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        // Bold lowercase a opens with only two newlines, one fewer than the other bold lowercase
        // templates.
        this.artLetterLowerA = "\n\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                      \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                     \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerB = "\n\n\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerC = "\n\n\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerD = "\n\n\n                           \ud83d\udc9a\ud83d\udc9a\n                           \ud83d\udc9a\ud83d\udc9a\n                           \ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerE = "\n\n\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerF = "\n\n\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerG = "\n\n\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                         \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a           \ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n            \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerH = "\n\n\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                   \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                    \ud83d\udc9a\ud83d\udc9a";
        // Ends with a newline, so one more blank line follows i. Unlike the regular i, this bold i
        // has no gap row.
        this.artLetterLowerI = "\n\n\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n";
        // Bold j keeps a blank row after its first two glyph rows, which gives it a separated dot
        // that the bold i does not have.
        this.artLetterLowerJ = "\n\n\n                    \ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\n\n                    \ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a          \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a        \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerK = "\n\n\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a      \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a          \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a";
        // Like the regular l, bold l ends with a newline and so adds a blank line before the next
        // glyph.
        this.artLetterLowerL = "\n\n\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n";
        this.artLetterLowerM = "\n\n\n\ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerN = "\n\n\n\ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a            \ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerO = "\n\n\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerP = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerQ = "\n\n\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                           \ud83d\udc9a\ud83d\udc9a\n                          \ud83d\udc9a\ud83d\udc9a\n                          \ud83d\udc9a\ud83d\udc9a\n                          \ud83d\udc9a\ud83d\udc9a";
        // Bold lowercase r starts its first row with a single placeholder glyph instead of a pair.
        this.artLetterLowerR = "\n\n\n\ud83d\udc9a    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerS = "\n\n\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                  \ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerT = "\n\n\n\ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerU = "\n\n\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a                 \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerV = "\n\n\n\ud83d\udc9a\ud83d\udc9a                   \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a          \ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a";
        this.artLetterLowerW = "\n\n\n\ud83d\udc9a\ud83d\udc9a                                 \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a              \ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a           \ud83d\udc9a\ud83d\udc9a           \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a         \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a  \ud83d\udc9a\ud83d\udc9a    \ud83d\udc9a\ud83d\udc9a   \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a              \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerX = "\n\n\n\ud83d\udc9a\ud83d\udc9a           \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a       \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a             \ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerY = "\n\n\n\ud83d\udc9a\ud83d\udc9a              \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a          \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a      \ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n           \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a\n             \ud83d\udc9a\ud83d\udc9a\n           \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a";
        this.artLetterLowerZ = "\n\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        // Bold digits 1 and 2 open with three newlines, while 3 through 0 open with two.
        this.artDigit1 = "\n\n\n          \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artDigit2 = "\n\n\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a          \ud83d\udc9a\ud83d\udc9a\n                \ud83d\udc9a\ud83d\udc9a\n             \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artDigit3 = "\n\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a         \ud83d\udc9a\ud83d\udc9a\n                   \ud83d\udc9a\ud83d\udc9a\n            \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n            \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                   \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a         \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artDigit4 = "\n\n                         \ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n              \ud83d\udc9a\ud83d\udc9a \ud83d\udc9a\ud83d\udc9a\n          \ud83d\udc9a\ud83d\udc9a     \ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a          \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                         \ud83d\udc9a\ud83d\udc9a\n                         \ud83d\udc9a\ud83d\udc9a";
        this.artDigit5 = "\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\n                    \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a          \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n     \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artDigit6 = "\n\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n    \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artDigit7 = "\n\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                      \ud83d\udc9a\ud83d\udc9a\n                     \ud83d\udc9a\ud83d\udc9a\n                   \ud83d\udc9a\ud83d\udc9a\n                 \ud83d\udc9a\ud83d\udc9a\n               \ud83d\udc9a\ud83d\udc9a\n             \ud83d\udc9a\ud83d\udc9a\n           \ud83d\udc9a\ud83d\udc9a\n         \ud83d\udc9a\ud83d\udc9a";
        this.artDigit8 = "\n\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        this.artDigit9 = "\n\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n      \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n                         \ud83d\udc9a\ud83d\udc9a\n                        \ud83d\udc9a\ud83d\udc9a\n  \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
        // Bold zero is assigned last. As in the regular set, each field is written exactly once,
        // so reordering these assignments changes nothing.
        this.artDigit0 = "\n\n       \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n\ud83d\udc9a\ud83d\udc9a               \ud83d\udc9a\ud83d\udc9a\n   \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\n        \ud83d\udc9a\ud83d\udc9a\ud83d\udc9a\ud83d\udc9a";
    }

    /**
     * Rebuilds the preview from the current inputs. The templates are reloaded on every call,
     * before any checks, so convertChar always starts from text that still contains the
     * placeholder. Without this step, the emoji substituted on the previous render would stay
     * baked in, and picking a different emoji would leave the art unchanged.
     */
    void updatePreview() {
        // Trimmed, so a message made only of spaces counts as empty.
        int messageLength = this.messageInput.getText().toString().trim().length();
        int emojiLength = this.emojiInput.getText().toString().trim().length();
        // The checkbox state picks the template set. This runs even when a check below fails,
        // which leaves the fields ready for the next successful render.
        if (this.thickCheckBox.isChecked()) {
            setBoldArt();
        } else {
            setRegularArt();
        }
        // The checks run in this order, and only the first failing one sets an error. For example,
        // with both fields empty only messageInput shows an error.
        if (messageLength == 0) {
            this.messageInput.setError("Please Write a Message");
        } else if (emojiLength == 0) {
            this.emojiInput.setError("Please Select an Emoji");
        } else if (this.emojiInput.getText().toString().length() != 2) {
            this.emojiInput.setError("You can select only 1 emoji");
        } else {
            // Reads the untrimmed message, so spaces between words reach convertChar and come back
            // unchanged.
            String message = this.messageInput.getText().toString();
            String result = "";
            // Iterates UTF-16 code units. An emoji inside the message arrives as two single-char
            // strings; neither matches a template, and both are appended back in order, so the
            // pair is rebuilt. Example: "Hi!" yields the art for H, then the art for i, then "!".
            for (int i = 0; i < message.length(); i++) {
                // Each piece is appended right after the previous one. The newlines inside each
                // template are what place the glyphs on separate lines.
                result = result + convertChar(String.valueOf(message.charAt(i)));
            }
            // Only this branch writes the preview. The failing branches above leave whatever was
            // shown before.
            previewText.setText(result);
        }
    }

    // Returns the art for a letter or digit drawn with the chosen emoji; other characters are returned as they are
    public String convertChar(String charString) {

        // Each branch replaces every placeholder in its template with the current emojiInput text,
        // stores the result back in the field, and returns it. Because the result is stored back,
        // a second "A" in the same message finds no placeholder left and returns the same
        // already-substituted art, so repeated letters render alike. It also means the fields must
        // be reloaded by setRegularArt or setBoldArt before each render.
        if (charString.equals("A")) return artLetterA = artLetterA.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("B")) return artLetterB = artLetterB.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("C")) return artLetterC = artLetterC.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("D")) return artLetterD = artLetterD.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("E")) return artLetterE = artLetterE.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("F")) return artLetterF = artLetterF.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("G")) return artLetterG = artLetterG.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("H")) return artLetterH = artLetterH.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("I")) return artLetterI = artLetterI.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("J")) return artLetterJ = artLetterJ.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("K")) return artLetterK = artLetterK.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("L")) return artLetterL = artLetterL.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        // Branches run top to bottom and return on the first match. Each one rereads emojiInput,
        // so the text used is whatever the field holds at that moment.
        if (charString.equals("M")) return artLetterM = artLetterM.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("N")) return artLetterN = artLetterN.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("O")) return artLetterO = artLetterO.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("P")) return artLetterP = artLetterP.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("Q")) return artLetterQ = artLetterQ.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("R")) return artLetterR = artLetterR.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("S")) return artLetterS = artLetterS.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("T")) return artLetterT = artLetterT.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("U")) return artLetterU = artLetterU.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("V")) return artLetterV = artLetterV.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("W")) return artLetterW = artLetterW.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("X")) return artLetterX = artLetterX.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("Y")) return artLetterY = artLetterY.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("Z")) return artLetterZ = artLetterZ.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        // Lowercase branches. equals is case-sensitive, so "a" never reaches the "A" branch.
        if (charString.equals("a")) return artLetterLowerA = artLetterLowerA.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("b")) return artLetterLowerB = artLetterLowerB.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("c")) return artLetterLowerC = artLetterLowerC.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("d")) return artLetterLowerD = artLetterLowerD.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("e")) return artLetterLowerE = artLetterLowerE.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("f")) return artLetterLowerF = artLetterLowerF.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("g")) return artLetterLowerG = artLetterLowerG.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("h")) return artLetterLowerH = artLetterLowerH.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("i")) return artLetterLowerI = artLetterLowerI.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("j")) return artLetterLowerJ = artLetterLowerJ.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("k")) return artLetterLowerK = artLetterLowerK.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("l")) return artLetterLowerL = artLetterLowerL.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("m")) return artLetterLowerM = artLetterLowerM.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("n")) return artLetterLowerN = artLetterLowerN.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("o")) return artLetterLowerO = artLetterLowerO.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("p")) return artLetterLowerP = artLetterLowerP.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("q")) return artLetterLowerQ = artLetterLowerQ.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("r")) return artLetterLowerR = artLetterLowerR.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("s")) return artLetterLowerS = artLetterLowerS.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("t")) return artLetterLowerT = artLetterLowerT.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("u")) return artLetterLowerU = artLetterLowerU.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("v")) return artLetterLowerV = artLetterLowerV.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("w")) return artLetterLowerW = artLetterLowerW.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("x")) return artLetterLowerX = artLetterLowerX.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("y")) return artLetterLowerY = artLetterLowerY.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("z")) return artLetterLowerZ = artLetterLowerZ.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        // Digit branches. Only the ASCII digits 0 to 9 are matched; other Unicode digits fall
        // through unchanged.
        if (charString.equals("1")) return artDigit1 = artDigit1.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("2")) return artDigit2 = artDigit2.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("3")) return artDigit3 = artDigit3.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("4")) return artDigit4 = artDigit4.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("5")) return artDigit5 = artDigit5.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("6")) return artDigit6 = artDigit6.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("7")) return artDigit7 = artDigit7.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("8")) return artDigit8 = artDigit8.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("9")) return artDigit9 = artDigit9.replace("\uD83D\uDC9A", emojiInput.getText().toString());
        if (charString.equals("0")) return artDigit0 = artDigit0.replace("\uD83D\uDC9A", emojiInput.getText().toString());

        // Any char without a template, such as a space, punctuation, an accented letter or a lone
        // surrogate half, is returned as given, so it still appears in the output.
        return charString;
    }


    /**
     * Inflates the layout, sets up the two banner images, binds every view field and then attaches
     * the listeners. updatePreview is called only at the end, because it reads messageInput,
     * emojiInput, thickCheckBox and previewText, which stay null until they are bound here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the AppCompat setup before the layout is inflated.
        super.onCreate(savedInstanceState);

        // Every findViewById call below depends on this layout being inflated first.
        setContentView(R.layout.activity_text_to_emoji);
        // Two banner image views. Both are shown or hidden by the same condition.
        ImageView banner1=findViewById(R.id.iconPredImg);
        ImageView banner2=findViewById(R.id.nativePred1);

        // Hides the first banner when ads are disabled, when getAdmob3banner returns null or an
        // empty string, or when ScreenUtils reports no network. The || chain stops at the first
        // true test, so the later calls are skipped once one of them holds.
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getAdmob3banner() == null
                || TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3banner()) || !ScreenUtils.isNetworkAvailable(TextToEmojiActivity.this)) {
            banner1.setVisibility(View.GONE);
        }else {
            // Glide loads the bundled pred_icon3 drawable into the banner, and the request is tied
            // to this activity.
            Glide.with(TextToEmojiActivity.this).load(R.drawable.pred_icon3).into(banner1);

            // The link is read again when the banner is clicked, not captured now, so the value
            // current at click time is the one passed to openCustomTab.
            banner1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMyApplication.openCustomTab(TextToEmojiActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob3banner());
                }
            });
        }

        // Evaluates the same condition again for the second banner. This banner gets no image
        // loaded in this method, only the click handler.
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getAdmob3banner() == null
                || TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3banner()) || !ScreenUtils.isNetworkAvailable(TextToEmojiActivity.this)) {
            banner2.setVisibility(View.GONE);
        }else {

            // Opens the same link as the first banner, also read at click time.
            banner2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMyApplication.openCustomTab(TextToEmojiActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob3banner());
                }
            });
        }


        // View fields are bound here. The listeners and the updatePreview call that follow use
        // them, so this block has to come first.
        emojiInput = findViewById(R.id.et_emoji);
        messageInput = findViewById(R.id.et_message);
        shareButton = findViewById(R.id.tv_share);
        copyButton = findViewById(R.id.tv_copy);
        previewText = findViewById(R.id.tv_preview);
        checkLayout = findViewById(R.id.ll_check_thick);
        thickCheckBox = findViewById(R.id.cb_checked_thick);
        // The back icon calls onBackPressed, so it behaves the same as the system back action.
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        // While the field has focus, asks the parent not to intercept touches, so a drag inside
        // the field stays with the field instead of being taken by a parent view. A scroll action
        // re-enables parent interception and is consumed. Every other event returns false, so the
        // EditText still handles it for the cursor, selection and keyboard.
        messageInput.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (messageInput.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // getAction is masked with ACTION_MASK to drop the pointer index bits before
                    // it is compared with ACTION_SCROLL.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });
        // Applies the same touch handling to the emoji field as to the message field.
        emojiInput.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (emojiInput.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });
        // A tap on the surrounding row toggles the checkbox too, through toggleCheckBox.
        checkLayout.setOnClickListener(this::toggleCheckBox);
        // Every checked change, whether from the box itself or from toggleCheckBox, re-renders the
        // preview in the newly chosen thickness.
        thickCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePreview();
            }
        });
        // setFilters replaces any filters already on the field, so emojiFilter is the only one. It
        // is installed before the watcher is added.
        emojiInput.setFilters(new InputFilter[]{emojiFilter});
        // Only afterTextChanged does work. The other two callbacks are required by TextWatcher and
        // are left empty.
        emojiInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Re-renders first, then tries to read the text as a number. Text that is not an
            // integer makes parseInt throw NumberFormatException, which is caught and printed, and
            // the field is left as it is.
            public void afterTextChanged(Editable editable) {
                updatePreview();
                try {
                    // Integer.parseInt accepts only an optional sign followed by decimal digits,
                    // so only numeric text gets past this call.
                    int number = Integer.parseInt(emojiInput.getText().toString());
                    if (number >= 2) {
                        emojiInput.setError("You can select only 1 emoji");
                        // Clearing the field runs this watcher again with empty text, and that
                        // second updatePreview pass reports whichever check now fails first.
                        emojiInput.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Validation happens in onTextChanged. afterTextChanged and beforeTextChanged are left
        // empty.
        messageInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Runs during each change, with the new text already in charSequence.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A leading space clears the whole field; for example, typing " hi" empties it.
                // setText("") re-enters this method with empty text, which falls through to the
                // last branch and clears the preview.
                if (messageInput.getText().toString().length() > 0 && messageInput.getText().toString().charAt(0) == ' ') {
                    messageInput.setText("");
                } else if (charSequence.toString().trim().length() != 0) {
                    updatePreview();
                } else {
                    // Clears the preview directly instead of calling updatePreview, so no "Please
                    // Write a Message" error is set while the user deletes text.
                    previewText.setText("");
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });
        // Checks that both fields are non-empty, then copies the preview text as it is shown. The
        // emoji check tests only for emptiness, so when the emoji field has the wrong length the
        // copied text is the last successful render.
        copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (messageInput.getText().toString().trim().length() == 0) {
                    messageInput.setError("Enter Message");
                    return;
                }
                // A trimmed length of zero means no emoji has been entered, and the method returns
                // before copying.
                if (emojiInput.getText().toString().trim().length() == 0) {
                    emojiInput.setError("You can select only 1 emoji");
                    return;
                }
                // Passes the preview's current text to StatusUtils.copyToClipboard; toString
                // yields plain characters with no spans.
                StatusUtils.copyToClipboard(TextToEmojiActivity.this, previewText.getText().toString());
            }
        });
        // Runs the same two input checks as copy, then the throttle, then shares.
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (messageInput.getText().toString().trim().length() == 0) {
                    messageInput.setError("Enter Message");
                    return;
                }
                if (emojiInput.getText().toString().trim().length() == 0) {
                    emojiInput.setError("You can select only 1 emoji");
                    return;
                }
                // Ignores repeated taps within one second
                long currentTimeMillis = System.currentTimeMillis();
                // Example: taps at 10,000 ms and 10,600 ms differ by 600, which is under 1000, so
                // the second tap returns; a tap at 11,200 ms differs by 1,200 and shares. Ignored
                // taps do not update lastShareTime, so the window is measured from the last share
                // that went through.
                if (currentTimeMillis - lastShareTime < 1000) return;
                lastShareTime = currentTimeMillis;
                // Hands the preview text to StatusUtils.shareText. Because the input checks run
                // first, taps with an empty field never reach the throttle or change
                // lastShareTime.
                StatusUtils.shareText(TextToEmojiActivity.this, previewText.getText().toString());
            }
        });
        // Initial render. If the message field is empty at this point, this marks it with the
        // "Please Write a Message" error as soon as the screen opens.
        updatePreview();
    }

}
