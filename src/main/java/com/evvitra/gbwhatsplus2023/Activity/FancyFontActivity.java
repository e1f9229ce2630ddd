/*
 * Turns the text typed into an input box into 34 restyled copies and shows them in a one-column
 * list where each row can be copied or shared. Sixty-two string fields hold one active character
 * table of replacements for A–Z, a–z and 0–9. A style method rewrites that table,
 * getStyledInputText maps the input through convertCharacter, and refreshStyledTexts repeats this
 * for the 34 styles in a fixed order. Each text change reruns the whole rebuild and hands the new
 * list to the inner StyleAdapter, which binds rows and checks the input again before copying or
 * sharing. Because the table is shared mutable state, a style's output for any field it leaves
 * unset depends on which style methods ran before it.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import app.util.ScreenUtils;
import app.util.StatusUtils;

import java.util.ArrayList;

public class FancyFontActivity extends AppCompatActivity {

    /**
     * Input box whose text is restyled. getStyledInputText reads it on every conversion, and the
     * copy and share buttons read it again at tap time to decide whether to act or show an error.
     */
    EditText messageInput;
    RecyclerView styleRecycler;
    /**
     * Created in onCreate with a span count of 1, so the grid lays rows out as a single column.
     */
    GridLayoutManager layoutManager;
    /**
     * Created in onCreate before the first refreshStyledTexts call. That order is required because
     * refreshStyledTexts calls adapter.setItems and adapter.notifyDataSetChanged unconditionally.
     */
    StyleAdapter adapter;
    /**
     * Rows shown by the adapter, one converted string per style, in style order.
     * refreshStyledTexts replaces this reference with a new list instead of clearing the old one,
     * so the adapter only sees new rows after setItems is called.
     */
    ArrayList<String> styledTexts = new ArrayList<>();
    /**
     * Time in milliseconds of the last accepted share tap. A single value is held for the whole
     * activity, so an accepted share on one row also blocks a share tap on any other row within
     * the window.
     */
    private long lastClickTime = 0L;

    // Builds one converted line per style; each style method overwrites the character table first.
    void refreshStyledTexts() {

        // A fresh list is built on each pass, so the list the adapter is currently bound to is not
        // modified while the 34 rows are being produced.
        styledTexts = new ArrayList<>();

        // The index only picks a style, and position i in styledTexts becomes row i on screen, so
        // reordering branches reorders rows. Digit fields are assigned only at rows 1, 2, 5, 11,
        // 14 and 15. Every other row reuses the digits of the last digit-setting style before it:
        // rows 16 to 33 show the digits set at row 15, and on later refreshes row 0 does too.
        for (int i = 0; i < 34; i++) {
            if (i == 0) {
                // The table must be written before getStyledInputText runs, because that method
                // reads whatever the 62 fields hold at the moment of the call.
                applyMonospaceStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 1) {
                // First row in a pass that assigns digit fields; row 0 runs before it and so sees
                // digits from the previous refresh.
                applyDoubleStruckStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 2) {
                // Reassigns the digits, so rows 3 and 4, whose styles set no digits, show this
                // style's digits.
                applyBoldStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 3) {
                applyBoldItalicStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 4) {
                applyItalicStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 5) {
                // Assigns digits again; rows 6 to 10 inherit them because none of those styles
                // touch the digit fields.
                applySmallCapsStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 6) {
                applyScriptStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 7) {
                applyBoldScriptStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 8) {
                applySuperscriptStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 9) {
                applyCanadianSyllabicsStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 10) {
                applySansSerifItalicStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 11) {
                // Digit-setting style; rows 12 and 13 reuse the digits assigned here.
                applySansSerifBoldStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 12) {
                applySansSerifBoldItalicStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 13) {
                applySansSerifStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 14) {
                // Digit-setting style, immediately overwritten at row 15 by the next digit-setting
                // style.
                applyCircledStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 15) {
                // Last style in the loop that assigns digits, so its digit values carry through
                // rows 16 to 33 and into row 0 of the next refresh.
                applySquaredStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 16) {
                applyFrakturStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 17) {
                applyBoldFrakturStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 18) {
                applyDoubleBreveStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 19) {
                applyCombiningBreveDiaeresisStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 20) {
                applyCombiningDoubleGraveStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 21) {
                applyRegionalIndicatorStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 22) {
                applyParenthesizedStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 23) {
                applyNegativeSquaredStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 24) {
                applyMixedSymbolStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 25) {
                applyKatakanaStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 26) {
                applyCombiningBarStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 27) {
                applyCombiningDiacriticStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 28) {
                applyCombiningMacronBelowStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 29) {
                applyLookalikeStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 30) {
                applyEnclosedCyrillicStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 31) {
                applyCyrillicEnclosingStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 32) {
                applyCombiningLongSolidusStyle();
                styledTexts.add(getStyledInputText());
            } else if (i == 33) {
                applyCombiningOverlayStyle();
                styledTexts.add(getStyledInputText());
            }
        }
        // setItems only swaps the list reference. notifyDataSetChanged is what makes the
        // RecyclerView rebind, and since it carries no per-item detail, every visible row is
        // rebound on each refresh.
        adapter.setItems(styledTexts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sixty-two fields make up the active character table: 26 uppercase, 26 lowercase and 10 digit
     * replacements. The apply methods overwrite them, and convertCharacter reads them. Only six
     * apply methods write the digit fields, so their values persist across style switches.
     */
    String upperAStyle;
    String lowerAStyle;
    String digit1Style;

    String upperBStyle;
    String lowerBStyle;
    String digit2Style;

    String upperCStyle;
    String lowerCStyle;
    String digit3Style;

    String upperDStyle;
    String lowerDStyle;
    String digit4Style;

    String upperEStyle;
    String lowerEStyle;
    String digit5Style;

    String upperFStyle;
    String lowerFStyle;
    String digit6Style;

    String upperGStyle;
    String lowerGStyle;
    String digit7Style;

    String upperHStyle;
    String lowerHStyle;
    String digit8Style;

    String upperIStyle;
    String lowerIStyle;
    String digit9Style;

    String upperJStyle;
    String lowerJStyle;
    String digit0Style;

    /**
     * From here on the declarations interleave upper- and lowercase; declaration order has no
     * effect, since the fields are read only by name.
     */
    String upperKStyle;

    String upperLStyle;
    String lowerKStyle;
    String upperMStyle;
    String lowerLStyle;
    String upperNStyle;
    String lowerMStyle;
    String upperOStyle;
    String lowerNStyle;
    String upperPStyle;
    String lowerOStyle;
    String upperQStyle;
    String lowerPStyle;
    String upperRStyle;
    String lowerQStyle;
    String upperSStyle;
    String lowerRStyle;
    String upperTStyle;
    String lowerSStyle;
    String upperUStyle;
    String lowerTStyle;
    String upperVStyle;
    String lowerUStyle;
    String upperWStyle;
    String lowerVStyle;
    String upperXStyle;
    String lowerWStyle;
    String upperYStyle;
    String lowerXStyle;
    String upperZStyle;
    String lowerYStyle;
    String lowerZStyle;

    void applyBoldStyle() {
        upperAStyle = "\ud835\udc00";
        lowerAStyle = "\ud835\udc1a";
        digit1Style = "\ud835\udfcf";

        upperBStyle = "\ud835\udc01";
        lowerBStyle = "\ud835\udc1b";
        digit2Style = "\ud835\udfd0";

        upperCStyle = "\ud835\udc02";
        lowerCStyle = "\ud835\udc1c";
        digit3Style = "\ud835\udfd1";

        upperDStyle = "\ud835\udc03";
        lowerDStyle = "\ud835\udc1d";
        digit4Style = "\ud835\udfd2";

        upperEStyle = "\ud835\udc04";
        lowerEStyle = "\ud835\udc1e";
        digit5Style = "\ud835\udfd3";

        upperFStyle = "\ud835\udc05";
        lowerFStyle = "\ud835\udc1f";
        digit6Style = "\ud835\udfd4";

        upperGStyle = "\ud835\udc06";
        lowerGStyle = "\ud835\udc20";
        digit7Style = "\ud835\udfd5";

        upperHStyle = "\ud835\udc07";
        lowerHStyle = "\ud835\udc21";
        digit8Style = "\ud835\udfd6";

        upperIStyle = "\ud835\udc08";
        lowerIStyle = "\ud835\udc22";
        digit9Style = "\ud835\udfd7";

        upperJStyle = "\ud835\udc09";
        lowerJStyle = "\ud835\udc23";
        digit0Style = "\ud835\udfce";

        upperKStyle = "\ud835\udc0a";
        lowerKStyle = "\ud835\udc24";

        upperLStyle = "\ud835\udc0b";
        lowerLStyle = "\ud835\udc25";

        upperMStyle = "\ud835\udc0c";
        lowerMStyle = "\ud835\udc26";

        upperNStyle = "\ud835\udc0d";
        lowerNStyle = "\ud835\udc27";

        upperOStyle = "\ud835\udc0e";
        lowerOStyle = "\ud835\udc28";

        upperPStyle = "\ud835\udc0f";
        lowerPStyle = "\ud835\udc29";

        upperQStyle = "\ud835\udc10";
        lowerQStyle = "\ud835\udc2a";

        upperRStyle = "\ud835\udc11";
        lowerRStyle = "\ud835\udc2b";

        upperSStyle = "\ud835\udc12";
        lowerSStyle = "\ud835\udc2c";

        upperTStyle = "\ud835\udc13";
        lowerTStyle = "\ud835\udc2d";

        upperUStyle = "\ud835\udc14";
        lowerUStyle = "\ud835\udc2e";

        upperVStyle = "\ud835\udc15";
        lowerVStyle = "\ud835\udc2f";

        upperWStyle = "\ud835\udc16";
        lowerWStyle = "\ud835\udc30";

        upperXStyle = "\ud835\udc17";
        lowerXStyle = "\ud835\udc31";

        upperYStyle = "\ud835\udc18";
        lowerYStyle = "\ud835\udc32";

        upperZStyle = "\ud835\udc19";
        lowerZStyle = "\ud835\udc33";

    }

    void applyItalicStyle() {

        upperAStyle = "\ud835\udc34";
        lowerAStyle = "\ud835\udc4e";
        upperBStyle = "\ud835\udc35";
        lowerBStyle = "\ud835\udc4f";
        upperCStyle = "\ud835\udc36";
        lowerCStyle = "\ud835\udc50";
        upperDStyle = "\ud835\udc37";
        lowerDStyle = "\ud835\udc51";
        upperEStyle = "\ud835\udc38";
        lowerEStyle = "\ud835\udc52";
        upperFStyle = "\ud835\udc39";
        lowerFStyle = "\ud835\udc53";
        upperGStyle = "\ud835\udc3a";
        lowerGStyle = "\ud835\udc54";
        upperHStyle = "\ud835\udc3b";
        lowerHStyle = "\u210e";
        upperIStyle = "\ud835\udc3c";
        lowerIStyle = "\ud835\udc56";
        upperJStyle = "\ud835\udc3d";
        lowerJStyle = "\ud835\udc57";
        upperKStyle = "\ud835\udc3e";
        lowerKStyle = "\ud835\udc58";
        upperLStyle = "\ud835\udc3f";
        lowerLStyle = "\ud835\udc59";
        upperMStyle = "\ud835\udc40";
        lowerMStyle = "\ud835\udc5a";
        upperNStyle = "\ud835\udc41";
        lowerNStyle = "\ud835\udc5b";
        upperOStyle = "\ud835\udc42";
        lowerOStyle = "\ud835\udc5c";
        upperPStyle = "\ud835\udc43";
        lowerPStyle = "\ud835\udc5d";
        upperQStyle = "\ud835\udc44";
        lowerQStyle = "\ud835\udc5e";
        upperRStyle = "\ud835\udc45";
        lowerRStyle = "\ud835\udc5f";
        upperSStyle = "\ud835\udc46";
        lowerSStyle = "\ud835\udc60";
        upperTStyle = "\ud835\udc47";
        lowerTStyle = "\ud835\udc61";
        upperUStyle = "\ud835\udc48";
        lowerUStyle = "\ud835\udc62";
        upperVStyle = "\ud835\udc49";
        lowerVStyle = "\ud835\udc63";
        upperWStyle = "\ud835\udc4a";
        lowerWStyle = "\ud835\udc64";
        upperXStyle = "\ud835\udc4b";
        lowerXStyle = "\ud835\udc65";
        upperYStyle = "\ud835\udc4c";
        lowerYStyle = "\ud835\udc66";
        upperZStyle = "\ud835\udc4d";
        lowerZStyle = "\ud835\udc67";

    }

    void applyBoldItalicStyle() {

        upperAStyle = "\ud835\udc68";
        lowerAStyle = "\ud835\udc82";
        upperBStyle = "\ud835\udc69";
        lowerBStyle = "\ud835\udc83";
        upperCStyle = "\ud835\udc6a";
        lowerCStyle = "\ud835\udc84";
        upperDStyle = "\ud835\udc6b";
        lowerDStyle = "\ud835\udc85";
        upperEStyle = "\ud835\udc6c";
        lowerEStyle = "\ud835\udc86";
        upperFStyle = "\ud835\udc6d";
        lowerFStyle = "\ud835\udc87";
        upperGStyle = "\ud835\udc6e";
        lowerGStyle = "\ud835\udc88";
        upperHStyle = "\ud835\udc6f";
        lowerHStyle = "\ud835\udc89";
        upperIStyle = "\ud835\udc70";
        lowerIStyle = "\ud835\udc8a";
        upperJStyle = "\ud835\udc71";
        lowerJStyle = "\ud835\udc8b";
        upperKStyle = "\ud835\udc72";
        lowerKStyle = "\ud835\udc8c";
        upperLStyle = "\ud835\udc73";
        lowerLStyle = "\ud835\udc8d";
        upperMStyle = "\ud835\udc74";
        lowerMStyle = "\ud835\udc8e";
        upperNStyle = "\ud835\udc75";
        lowerNStyle = "\ud835\udc8f";
        upperOStyle = "\ud835\udc76";
        lowerOStyle = "\ud835\udc90";
        upperPStyle = "\ud835\udc77";
        lowerPStyle = "\ud835\udc91";
        upperQStyle = "\ud835\udc78";
        lowerQStyle = "\ud835\udc92";
        upperRStyle = "\ud835\udc79";
        lowerRStyle = "\ud835\udc93";
        upperSStyle = "\ud835\udc7a";
        lowerSStyle = "\ud835\udc94";
        upperTStyle = "\ud835\udc7b";
        lowerTStyle = "\ud835\udc95";
        upperUStyle = "\ud835\udc7c";
        lowerUStyle = "\ud835\udc96";
        upperVStyle = "\ud835\udc7d";
        lowerVStyle = "\ud835\udc97";
        upperWStyle = "\ud835\udc7e";
        lowerWStyle = "\ud835\udc98";
        upperXStyle = "\ud835\udc7f";
        lowerXStyle = "\ud835\udc99";
        upperYStyle = "\ud835\udc80";
        lowerYStyle = "\ud835\udc9a";
        upperZStyle = "\ud835\udc81";
        lowerZStyle = "\ud835\udc9b";

    }

    void applySansSerifBoldItalicStyle() {

        upperAStyle = "\ud835\ude3c";
        lowerAStyle = "\ud835\ude56";
        upperBStyle = "\ud835\ude3d";
        lowerBStyle = "\ud835\ude57";
        upperCStyle = "\ud835\ude3e";
        lowerCStyle = "\ud835\ude58";
        upperDStyle = "\ud835\ude3f";
        lowerDStyle = "\ud835\ude59";
        upperEStyle = "\ud835\ude40";
        lowerEStyle = "\ud835\ude5a";
        upperFStyle = "\ud835\ude41";
        lowerFStyle = "\ud835\ude5b";
        upperGStyle = "\ud835\ude42";
        lowerGStyle = "\ud835\ude5c";
        upperHStyle = "\ud835\ude43";
        lowerHStyle = "\ud835\ude5d";
        upperIStyle = "\ud835\ude44";
        lowerIStyle = "\ud835\ude5e";
        upperJStyle = "\ud835\ude45";
        lowerJStyle = "\ud835\ude5f";
        upperKStyle = "\ud835\ude46";
        lowerKStyle = "\ud835\ude60";
        upperLStyle = "\ud835\ude47";
        lowerLStyle = "\ud835\ude61";
        upperMStyle = "\ud835\ude48";
        lowerMStyle = "\ud835\ude62";
        upperNStyle = "\ud835\ude49";
        lowerNStyle = "\ud835\ude63";
        upperOStyle = "\ud835\ude4a";
        lowerOStyle = "\ud835\ude64";
        upperPStyle = "\ud835\ude4b";
        lowerPStyle = "\ud835\ude65";
        upperQStyle = "\ud835\ude4c";
        lowerQStyle = "\ud835\ude66";
        upperRStyle = "\ud835\ude4d";
        lowerRStyle = "\ud835\ude67";
        upperSStyle = "\ud835\ude4e";
        lowerSStyle = "\ud835\ude68";
        upperTStyle = "\ud835\ude4f";
        lowerTStyle = "\ud835\ude69";
        upperUStyle = "\ud835\ude50";
        lowerUStyle = "\ud835\ude6a";
        upperVStyle = "\ud835\ude51";
        lowerVStyle = "\ud835\ude6b";
        upperWStyle = "\ud835\ude52";
        lowerWStyle = "\ud835\ude6c";
        upperXStyle = "\ud835\ude53";
        lowerXStyle = "\ud835\ude6d";
        upperYStyle = "\ud835\ude54";
        lowerYStyle = "\ud835\ude6e";
        upperZStyle = "\ud835\ude55";
        lowerZStyle = "\ud835\ude6f";

    }

    void applyBoldFrakturStyle() {

        upperAStyle = "\ud835\udd6c";
        lowerAStyle = "\ud835\udd86";
        upperBStyle = "\ud835\udd6d";
        lowerBStyle = "\ud835\udd87";
        upperCStyle = "\ud835\udd6e";
        lowerCStyle = "\ud835\udd88";
        upperDStyle = "\ud835\udd6f";
        lowerDStyle = "\ud835\udd89";
        upperEStyle = "\ud835\udd70";
        lowerEStyle = "\ud835\udd8a";
        upperFStyle = "\ud835\udd71";
        lowerFStyle = "\ud835\udd8b";
        upperGStyle = "\ud835\udd72";
        lowerGStyle = "\ud835\udd8c";
        upperHStyle = "\ud835\udd73";
        lowerHStyle = "\ud835\udd8d";
        upperIStyle = "\ud835\udd74";
        lowerIStyle = "\ud835\udd8e";
        upperJStyle = "\ud835\udd75";
        lowerJStyle = "\ud835\udd8f";
        upperKStyle = "\ud835\udd76";
        lowerKStyle = "\ud835\udd90";
        upperLStyle = "\ud835\udd77";
        lowerLStyle = "\ud835\udd91";
        upperMStyle = "\ud835\udd78";
        lowerMStyle = "\ud835\udd92";
        upperNStyle = "\ud835\udd79";
        lowerNStyle = "\ud835\udd93";
        upperOStyle = "\ud835\udd7a";
        lowerOStyle = "\ud835\udd94";
        upperPStyle = "\ud835\udd7b";
        lowerPStyle = "\ud835\udd95";
        upperQStyle = "\ud835\udd7c";
        lowerQStyle = "\ud835\udd96";
        upperRStyle = "\ud835\udd7d";
        lowerRStyle = "\ud835\udd97";
        upperSStyle = "\ud835\udd7e";
        lowerSStyle = "\ud835\udd98";
        upperTStyle = "\ud835\udd7f";
        lowerTStyle = "\ud835\udd99";
        upperUStyle = "\ud835\udd80";
        lowerUStyle = "\ud835\udd9a";
        upperVStyle = "\ud835\udd81";
        lowerVStyle = "\ud835\udd9b";
        upperWStyle = "\ud835\udd82";
        lowerWStyle = "\ud835\udd9c";
        upperXStyle = "\ud835\udd83";
        lowerXStyle = "\ud835\udd9d";
        upperYStyle = "\ud835\udd84";
        lowerYStyle = "\ud835\udd9e";
        upperZStyle = "\ud835\udd85";
        lowerZStyle = "\ud835\udd9f";

    }

    void applySansSerifItalicStyle() {

        upperAStyle = "\ud835\ude08";
        lowerAStyle = "\ud835\ude22";
        upperBStyle = "\ud835\ude09";
        lowerBStyle = "\ud835\ude23";
        upperCStyle = "\ud835\ude0a";
        lowerCStyle = "\ud835\ude24";
        upperDStyle = "\ud835\ude0b";
        lowerDStyle = "\ud835\ude25";
        upperEStyle = "\ud835\ude0c";
        lowerEStyle = "\ud835\ude26";
        upperFStyle = "\ud835\ude0d";
        lowerFStyle = "\ud835\ude27";
        upperGStyle = "\ud835\ude0e";
        lowerGStyle = "\ud835\ude28";
        upperHStyle = "\ud835\ude0f";
        lowerHStyle = "\ud835\ude29";
        upperIStyle = "\ud835\ude10";
        lowerIStyle = "\ud835\ude2a";
        upperJStyle = "\ud835\ude11";
        lowerJStyle = "\ud835\ude2b";
        upperKStyle = "\ud835\ude12";
        lowerKStyle = "\ud835\ude2c";
        upperLStyle = "\ud835\ude13";
        lowerLStyle = "\ud835\ude2d";
        upperMStyle = "\ud835\ude14";
        lowerMStyle = "\ud835\ude2e";
        upperNStyle = "\ud835\ude15";
        lowerNStyle = "\ud835\ude2f";
        upperOStyle = "\ud835\ude16";
        lowerOStyle = "\ud835\ude30";
        upperPStyle = "\ud835\ude17";
        lowerPStyle = "\ud835\ude31";
        upperQStyle = "\ud835\ude18";
        lowerQStyle = "\ud835\ude32";
        upperRStyle = "\ud835\ude19";
        lowerRStyle = "\ud835\ude33";
        upperSStyle = "\ud835\ude1a";
        lowerSStyle = "\ud835\ude34";
        upperTStyle = "\ud835\ude1b";
        lowerTStyle = "\ud835\ude35";
        upperUStyle = "\ud835\ude1c";
        lowerUStyle = "\ud835\ude36";
        upperVStyle = "\ud835\ude1d";
        lowerVStyle = "\ud835\ude37";
        upperWStyle = "\ud835\ude1e";
        lowerWStyle = "\ud835\ude38";
        upperXStyle = "\ud835\ude1f";
        lowerXStyle = "\ud835\ude39";
        upperYStyle = "\ud835\ude20";
        lowerYStyle = "\ud835\ude3a";
        upperZStyle = "\ud835\ude21";
        lowerZStyle = "\ud835\ude3b";

    }

    void applySansSerifStyle() {

        upperAStyle = "\ud835\udda0";
        lowerAStyle = "\ud835\uddba";
        upperBStyle = "\ud835\udda1";
        lowerBStyle = "\ud835\uddbb";
        upperCStyle = "\ud835\udda2";
        lowerCStyle = "\ud835\uddbc";
        upperDStyle = "\ud835\udda3";
        lowerDStyle = "\ud835\uddbd";
        upperEStyle = "\ud835\udda4";
        lowerEStyle = "\ud835\uddbe";
        upperFStyle = "\ud835\udda5";
        lowerFStyle = "\ud835\uddbf";
        upperGStyle = "\ud835\udda6";
        lowerGStyle = "\ud835\uddc0";
        upperHStyle = "\ud835\udda7";
        lowerHStyle = "\ud835\uddc1";
        upperIStyle = "\ud835\udda8";
        lowerIStyle = "\ud835\uddc2";
        upperJStyle = "\ud835\udda9";
        lowerJStyle = "\ud835\uddc3";
        upperKStyle = "\ud835\uddaa";
        lowerKStyle = "\ud835\uddc4";
        upperLStyle = "\ud835\uddab";
        lowerLStyle = "\ud835\uddc5";
        upperMStyle = "\ud835\uddac";
        lowerMStyle = "\ud835\uddc6";
        upperNStyle = "\ud835\uddad";
        lowerNStyle = "\ud835\uddc7";
        upperOStyle = "\ud835\uddae";
        lowerOStyle = "\ud835\uddc8";
        upperPStyle = "\ud835\uddaf";
        lowerPStyle = "\ud835\uddc9";
        upperQStyle = "\ud835\uddb0";
        lowerQStyle = "\ud835\uddca";
        upperRStyle = "\ud835\uddb1";
        lowerRStyle = "\ud835\uddcb";
        upperSStyle = "\ud835\uddb2";
        lowerSStyle = "\ud835\uddcc";
        upperTStyle = "\ud835\uddb3";
        lowerTStyle = "\ud835\uddcd";
        upperUStyle = "\ud835\uddb4";
        lowerUStyle = "\ud835\uddce";
        upperVStyle = "\ud835\uddb5";
        lowerVStyle = "\ud835\uddcf";
        upperWStyle = "\ud835\uddb6";
        lowerWStyle = "\ud835\uddd0";
        upperXStyle = "\ud835\uddb7";
        lowerXStyle = "\ud835\uddd1";
        upperYStyle = "\ud835\uddb8";
        lowerYStyle = "\ud835\uddd2";
        upperZStyle = "\ud835\uddb9";
        lowerZStyle = "\ud835\uddd3";

    }

    void applySansSerifBoldStyle() {

        upperAStyle = "\ud835\uddd4";
        lowerAStyle = "\ud835\uddee";
        digit1Style = "\ud835\udfed";

        upperBStyle = "\ud835\uddd5";
        lowerBStyle = "\ud835\uddef";
        digit2Style = "\ud835\udfee";

        upperCStyle = "\ud835\uddd6";
        lowerCStyle = "\ud835\uddf0";
        digit3Style = "\ud835\udfef";

        upperDStyle = "\ud835\uddd7";
        lowerDStyle = "\ud835\uddf1";
        digit4Style = "\ud835\udff0";

        upperEStyle = "\ud835\uddd8";
        lowerEStyle = "\ud835\uddf2";
        digit5Style = "\ud835\udff1";

        upperFStyle = "\ud835\uddd9";
        lowerFStyle = "\ud835\uddf3";
        digit6Style = "\ud835\udff2";

        upperGStyle = "\ud835\uddda";
        lowerGStyle = "\ud835\uddf4";
        digit7Style = "\ud835\udff3";

        upperHStyle = "\ud835\udddb";
        lowerHStyle = "\ud835\uddf5";
        digit8Style = "\ud835\udff4";

        upperIStyle = "\ud835\udddc";
        lowerIStyle = "\ud835\uddf6";
        digit9Style = "\ud835\udff5";

        upperJStyle = "\ud835\udddd";
        lowerJStyle = "\ud835\uddf7";
        digit0Style = "\ud835\udfec";

        upperKStyle = "\ud835\uddde";
        lowerKStyle = "\ud835\uddf8";

        upperLStyle = "\ud835\udddf";
        lowerLStyle = "\ud835\uddf9";

        upperMStyle = "\ud835\udde0";
        lowerMStyle = "\ud835\uddfa";

        upperNStyle = "\ud835\udde1";
        lowerNStyle = "\ud835\uddfb";

        upperOStyle = "\ud835\udde2";
        lowerOStyle = "\ud835\uddfc";

        upperPStyle = "\ud835\udde3";
        lowerPStyle = "\ud835\uddfd";

        upperQStyle = "\ud835\udde4";
        lowerQStyle = "\ud835\uddfe";

        upperRStyle = "\ud835\udde5";
        lowerRStyle = "\ud835\uddff";

        upperSStyle = "\ud835\udde6";
        lowerSStyle = "\ud835\ude00";

        upperTStyle = "\ud835\udde7";
        lowerTStyle = "\ud835\ude01";

        upperUStyle = "\ud835\udde8";
        lowerUStyle = "\ud835\ude02";

        upperVStyle = "\ud835\udde9";
        lowerVStyle = "\ud835\ude03";

        upperWStyle = "\ud835\uddea";
        lowerWStyle = "\ud835\ude04";

        upperXStyle = "\ud835\uddeb";
        lowerXStyle = "\ud835\ude05";

        upperYStyle = "\ud835\uddec";
        lowerYStyle = "\ud835\ude06";

        upperZStyle = "\ud835\udded";
        lowerZStyle = "\ud835\ude07";

    }

    void applyScriptStyle() {

        upperAStyle = "\ud835\udc9c";
        lowerAStyle = "\ud835\udcb6";
        upperBStyle = "\u212c";
        lowerBStyle = "\ud835\udcb7";
        upperCStyle = "\ud835\udc9e";
        lowerCStyle = "\ud835\udcb8";
        upperDStyle = "\ud835\udc9f";
        lowerDStyle = "\ud835\udcb9";
        upperEStyle = "\u2130";
        lowerEStyle = "\u212f";
        upperFStyle = "\u2131";
        lowerFStyle = "\ud835\udcbb";
        upperGStyle = "\ud835\udca2";
        lowerGStyle = "\u210a";
        upperHStyle = "\u210b";
        lowerHStyle = "\ud835\udcbd";
        upperIStyle = "\u2110";
        lowerIStyle = "\ud835\udcbe";
        upperJStyle = "\ud835\udca5";
        lowerJStyle = "\ud835\udcbf";
        upperKStyle = "\ud835\udca6";
        lowerKStyle = "\ud835\udcc0";
        upperLStyle = "\u2112";
        lowerLStyle = "\ud835\udcc1";
        upperMStyle = "\u2133";
        lowerMStyle = "\ud835\udcc2";
        upperNStyle = "\ud835\udca9";
        lowerNStyle = "\ud835\udcc3";
        upperOStyle = "\ud835\udcaa";
        lowerOStyle = "\u2134";
        upperPStyle = "\ud835\udcab";
        lowerPStyle = "\ud835\udcc5";
        upperQStyle = "\ud835\udcac";
        lowerQStyle = "\ud835\udcc6";
        upperRStyle = "\u211b";
        lowerRStyle = "\ud835\udcc7";
        upperSStyle = "\ud835\udcae";
        lowerSStyle = "\ud835\udcc8";
        upperTStyle = "\ud835\udcaf";
        lowerTStyle = "\ud835\udcc9";
        upperUStyle = "\ud835\udcb0";
        lowerUStyle = "\ud835\udcca";
        upperVStyle = "\ud835\udcb1";
        lowerVStyle = "\ud835\udccb";
        upperWStyle = "\ud835\udcb2";
        lowerWStyle = "\ud835\udccc";
        upperXStyle = "\ud835\udcb3";
        lowerXStyle = "\ud835\udccd";
        upperYStyle = "\ud835\udcb4";
        lowerYStyle = "\ud835\udcce";
        upperZStyle = "\ud835\udcb5";
        lowerZStyle = "\ud835\udccf";

    }

    void applyBoldScriptStyle() {

        upperAStyle = "\ud835\udcd0";
        lowerAStyle = "\ud835\udcea";
        upperBStyle = "\ud835\udcd1";
        lowerBStyle = "\ud835\udceb";
        upperCStyle = "\ud835\udcd2";
        lowerCStyle = "\ud835\udcec";
        upperDStyle = "\ud835\udcd3";
        lowerDStyle = "\ud835\udced";
        upperEStyle = "\ud835\udcd4";
        lowerEStyle = "\ud835\udcee";
        upperFStyle = "\ud835\udcd5";
        lowerFStyle = "\ud835\udcef";
        upperGStyle = "\ud835\udcd6";
        lowerGStyle = "\ud835\udcf0";
        upperHStyle = "\ud835\udcd7";
        lowerHStyle = "\ud835\udcf1";
        upperIStyle = "\ud835\udcd8";
        lowerIStyle = "\ud835\udcf2";
        upperJStyle = "\ud835\udcd9";
        lowerJStyle = "\ud835\udcf3";
        upperKStyle = "\ud835\udcda";
        lowerKStyle = "\ud835\udcf4";
        upperLStyle = "\ud835\udcdb";
        lowerLStyle = "\ud835\udcf5";
        upperMStyle = "\ud835\udcdc";
        lowerMStyle = "\ud835\udcf6";
        upperNStyle = "\ud835\udcdd";
        lowerNStyle = "\ud835\udcf7";
        upperOStyle = "\ud835\udcde";
        lowerOStyle = "\ud835\udcf8";
        upperPStyle = "\ud835\udcdf";
        lowerPStyle = "\ud835\udcf9";
        upperQStyle = "\ud835\udce0";
        lowerQStyle = "\ud835\udcfa";
        upperRStyle = "\ud835\udce1";
        lowerRStyle = "\ud835\udcfb";
        upperSStyle = "\ud835\udce2";
        lowerSStyle = "\ud835\udcfc";
        upperTStyle = "\ud835\udce3";
        lowerTStyle = "\ud835\udcfd";
        upperUStyle = "\ud835\udce4";
        lowerUStyle = "\ud835\udcfe";
        upperVStyle = "\ud835\udce5";
        lowerVStyle = "\ud835\udcff";
        upperWStyle = "\ud835\udce6";
        lowerWStyle = "\ud835\udd00";
        upperXStyle = "\ud835\udce7";
        lowerXStyle = "\ud835\udd01";
        upperYStyle = "\ud835\udce8";
        lowerYStyle = "\ud835\udd02";
        upperZStyle = "\ud835\udce9";
        lowerZStyle = "\ud835\udd03";

    }

    void applyCombiningMacronBelowStyle() {

        upperAStyle = "A\u035f";
        lowerAStyle = "a\u035f";
        upperBStyle = "B\u035f";
        lowerBStyle = "b\u035f";
        upperCStyle = "C\u035f";
        lowerCStyle = "c\u035f";
        upperDStyle = "D\u035f";
        lowerDStyle = "d\u035f";
        upperEStyle = "E\u035f";
        lowerEStyle = "e\u035f";
        upperFStyle = "F\u035f";
        lowerFStyle = "f\u035f";
        upperGStyle = "G\u035f";
        lowerGStyle = "g\u035f";
        upperHStyle = "H\u035f";
        lowerHStyle = "h\u035f";
        upperIStyle = "I\u035f";
        lowerIStyle = "i\u035f";
        upperJStyle = "J\u035f";
        lowerJStyle = "j\u035f";
        upperKStyle = "K\u035f";
        lowerKStyle = "k\u035f";
        upperLStyle = "L\u035f";
        lowerLStyle = "l\u035f";
        upperMStyle = "M\u035f";
        lowerMStyle = "m\u035f";
        upperNStyle = "N\u035f";
        lowerNStyle = "n\u035f";
        upperOStyle = "O\u035f";
        lowerOStyle = "o\u035f";
        upperPStyle = "P\u035f";
        lowerPStyle = "p\u035f";
        upperQStyle = "Q\u035f";
        lowerQStyle = "q\u035f";
        upperRStyle = "R\u035f";
        lowerRStyle = "r\u035f";
        upperSStyle = "S\u035f";
        lowerSStyle = "s\u035f";
        upperTStyle = "T\u035f";
        lowerTStyle = "t\u035f";
        upperUStyle = "U\u035f";
        lowerUStyle = "u\u035f";
        upperVStyle = "V\u035f";
        lowerVStyle = "v\u035f";
        upperWStyle = "W\u035f";
        lowerWStyle = "w\u035f";
        upperXStyle = "X\u035f";
        lowerXStyle = "x\u035f";
        upperYStyle = "Y\u035f";
        lowerYStyle = "y\u035f";
        upperZStyle = "Z\u035f";
        lowerZStyle = "z\u035f";

    }

    /**
     * Upper and lower case get the same one-unit value for every letter, so case is lost: "Hi" and
     * "hI" convert identically. No digit fields are written, so digits come from row 5's style,
     * the last digit-setting style before this row.
     */
    void applySuperscriptStyle() {

        upperAStyle = "\u1d43";
        lowerAStyle = "\u1d43";
        upperBStyle = "\u1d47";
        lowerBStyle = "\u1d47";
        upperCStyle = "\u1d9c";
        lowerCStyle = "\u1d9c";
        upperDStyle = "\u1d48";
        lowerDStyle = "\u1d48";
        upperEStyle = "\u1d49";
        lowerEStyle = "\u1d49";
        upperFStyle = "\u1da0";
        lowerFStyle = "\u1da0";
        upperGStyle = "\u1d4d";
        lowerGStyle = "\u1d4d";
        upperHStyle = "\u02b0";
        lowerHStyle = "\u02b0";
        upperIStyle = "\u2071";
        lowerIStyle = "\u2071";
        upperJStyle = "\u02b2";
        lowerJStyle = "\u02b2";
        upperKStyle = "\u1d4f";
        lowerKStyle = "\u1d4f";
        upperLStyle = "\u02e1";
        lowerLStyle = "\u02e1";
        upperMStyle = "\u1d50";
        lowerMStyle = "\u1d50";
        upperNStyle = "\u207f";
        lowerNStyle = "\u207f";
        upperOStyle = "\u1d52";
        lowerOStyle = "\u1d52";
        upperPStyle = "\u1d56";
        lowerPStyle = "\u1d56";
        upperQStyle = "\u1d60";
        lowerQStyle = "\u1d60";
        upperRStyle = "\u02b3";
        lowerRStyle = "\u02b3";
        upperSStyle = "\u02e2";
        lowerSStyle = "\u02e2";
        upperTStyle = "\u1d57";
        lowerTStyle = "\u1d57";
        upperUStyle = "\u1d58";
        lowerUStyle = "\u1d58";
        upperVStyle = "\u1d5b";
        lowerVStyle = "\u1d5b";
        upperWStyle = "\u02b7";
        lowerWStyle = "\u02b7";
        upperXStyle = "\u02e3";
        lowerXStyle = "\u02e3";
        upperYStyle = "\u02b8";
        lowerYStyle = "\u02b8";
        upperZStyle = "\u1dbb";
        lowerZStyle = "\u1dbb";

    }

    void applySmallCapsStyle() {

        upperAStyle = "A";
        lowerAStyle = "\u1d00";
        upperBStyle = "B";
        lowerBStyle = "\u0299";
        upperCStyle = "C";
        lowerCStyle = "\u1d04";
        upperDStyle = "D";
        lowerDStyle = "\u1d05";
        upperEStyle = "E";
        lowerEStyle = "\u1d07";
        upperFStyle = "F";
        lowerFStyle = "\u0493";
        upperGStyle = "G";
        lowerGStyle = "\u0262";
        upperHStyle = "H";
        lowerHStyle = "\u029c";
        upperIStyle = "I";
        lowerIStyle = "\u026a";
        upperJStyle = "J";
        lowerJStyle = "\u026a";
        upperKStyle = "K";
        lowerKStyle = "\u1d0b";
        upperLStyle = "L";
        lowerLStyle = "\u029f";
        upperMStyle = "M";
        lowerMStyle = "\u1d0d";
        upperNStyle = "N";
        lowerNStyle = "\u0274";
        upperOStyle = "O";
        lowerOStyle = "\u1d0f";
        upperPStyle = "P";
        lowerPStyle = "\u1d18";
        upperQStyle = "Q";
        lowerQStyle = "\u01eb";
        upperRStyle = "R";
        lowerRStyle = "\u0280";
        upperSStyle = "S";
        lowerSStyle = "s";
        upperTStyle = "T";
        lowerTStyle = "\u1d1b";
        upperUStyle = "U";
        lowerUStyle = "\u1d1c";
        upperVStyle = "V";
        lowerVStyle = "\u1d20";
        upperWStyle = "W";
        lowerWStyle = "\u1d21";
        upperXStyle = "X";
        lowerXStyle = "x";
        upperYStyle = "Y";
        lowerYStyle = "\u028f";
        upperZStyle = "Z";
        lowerZStyle = "\u1d22";

        digit1Style = "\ud835\udff7";
        digit2Style = "\ud835\udff8";
        digit3Style = "\ud835\udff9";
        digit4Style = "\ud835\udffa";
        digit5Style = "\ud835\udffb";
        digit6Style = "\ud835\udffc";
        digit7Style = "\ud835\udffd";
        digit8Style = "\ud835\udffe";
        digit9Style = "\ud835\udfff";
        digit0Style = "\ud835\udff6";

    }

    /**
     * Upper and lower share one value per letter, so case is lost. I, K, O, T and Y map to plain
     * uppercase ASCII, so a lowercase i prints as "I". The D, G and V values are also used by
     * applyKatakanaStyle.
     */
    void applyCanadianSyllabicsStyle() {

        upperAStyle = "\u15e9";
        lowerAStyle = "\u15e9";
        upperBStyle = "\u15f7";
        lowerBStyle = "\u15f7";
        upperCStyle = "\u1455";
        lowerCStyle = "\u1455";
        upperDStyle = "\u15ea";
        lowerDStyle = "\u15ea";
        upperEStyle = "\u15f4";
        lowerEStyle = "\u15f4";
        upperFStyle = "\u15b4";
        lowerFStyle = "\u15b4";
        upperGStyle = "\u161c";
        lowerGStyle = "\u161c";
        upperHStyle = "\u157c";
        lowerHStyle = "\u157c";
        upperIStyle = "I";
        lowerIStyle = "I";
        upperJStyle = "\u148d";
        lowerJStyle = "\u148d";
        upperKStyle = "K";
        lowerKStyle = "K";
        upperLStyle = "\u14aa";
        lowerLStyle = "\u14aa";
        upperMStyle = "\u15f0";
        lowerMStyle = "\u15f0";
        upperNStyle = "\u144e";
        lowerNStyle = "\u144e";
        upperOStyle = "O";
        lowerOStyle = "O";
        upperPStyle = "\u146d";
        lowerPStyle = "\u146d";
        upperQStyle = "\u146b";
        lowerQStyle = "\u146b";
        upperRStyle = "\u1587";
        lowerRStyle = "\u1587";
        upperSStyle = "\u054f";
        lowerSStyle = "\u054f";
        upperTStyle = "T";
        lowerTStyle = "T";
        upperUStyle = "\u144c";
        lowerUStyle = "\u144c";
        upperVStyle = "\u142f";
        lowerVStyle = "\u142f";
        upperWStyle = "\u15ef";
        lowerWStyle = "\u15ef";
        upperXStyle = "\u166d";
        lowerXStyle = "\u166d";
        upperYStyle = "Y";
        lowerYStyle = "Y";
        upperZStyle = "\u1614";
        lowerZStyle = "\u1614";

    }

    void applySquaredStyle() {

        upperAStyle = "\ud83c\udd50\ufe0e";
        lowerAStyle = "\ud83c\udd50\ufe0e";
        upperBStyle = "\ud83c\udd51\ufe0e";
        lowerBStyle = "\ud83c\udd51\ufe0e";
        upperCStyle = "\ud83c\udd52\ufe0e";
        lowerCStyle = "\ud83c\udd52\ufe0e";
        upperDStyle = "\ud83c\udd53\ufe0e";
        lowerDStyle = "\ud83c\udd53\ufe0e";
        upperEStyle = "\ud83c\udd54\ufe0e";
        lowerEStyle = "\ud83c\udd54\ufe0e";
        upperFStyle = "\ud83c\udd55\ufe0e";
        lowerFStyle = "\ud83c\udd55\ufe0e";
        upperGStyle = "\ud83c\udd56\ufe0e";
        lowerGStyle = "\ud83c\udd56\ufe0e";
        upperHStyle = "\ud83c\udd57\ufe0e";
        lowerHStyle = "\ud83c\udd57\ufe0e";
        upperIStyle = "\ud83c\udd58\ufe0e";
        lowerIStyle = "\ud83c\udd58\ufe0e";
        upperJStyle = "\ud83c\udd59\ufe0e";
        lowerJStyle = "\ud83c\udd59\ufe0e";
        upperKStyle = "\ud83c\udd5a\ufe0e";
        lowerKStyle = "\ud83c\udd5a\ufe0e";
        upperLStyle = "\ud83c\udd5b\ufe0e";
        lowerLStyle = "\ud83c\udd5b\ufe0e";
        upperMStyle = "\ud83c\udd5c\ufe0e";
        lowerMStyle = "\ud83c\udd5c\ufe0e";
        upperNStyle = "\ud83c\udd5d\ufe0e";
        lowerNStyle = "\ud83c\udd5d\ufe0e";
        upperOStyle = "\ud83c\udd5e\ufe0e";
        lowerOStyle = "\ud83c\udd5e\ufe0e";
        upperPStyle = "\ud83c\udd5f\ufe0e";
        lowerPStyle = "\ud83c\udd5f\ufe0e";
        upperQStyle = "\ud83c\udd60\ufe0e";
        lowerQStyle = "\ud83c\udd60\ufe0e";
        upperRStyle = "\ud83c\udd61\ufe0e";
        lowerRStyle = "\ud83c\udd61\ufe0e";
        upperSStyle = "\ud83c\udd62\ufe0e";
        lowerSStyle = "\ud83c\udd62\ufe0e";
        upperTStyle = "\ud83c\udd63\ufe0e";
        lowerTStyle = "\ud83c\udd63\ufe0e";
        upperUStyle = "\ud83c\udd64\ufe0e";
        lowerUStyle = "\ud83c\udd64\ufe0e";
        upperVStyle = "\ud83c\udd65\ufe0e";
        lowerVStyle = "\ud83c\udd65\ufe0e";
        upperWStyle = "\ud83c\udd66\ufe0e";
        lowerWStyle = "\ud83c\udd66\ufe0e";
        upperXStyle = "\ud83c\udd67\ufe0e";
        lowerXStyle = "\ud83c\udd67\ufe0e";
        upperYStyle = "\ud83c\udd68\ufe0e";
        lowerYStyle = "\ud83c\udd68\ufe0e";
        upperZStyle = "\ud83c\udd69";
        lowerZStyle = "\ud83c\udd69\ufe0e";

        digit1Style = "\u278a";
        digit2Style = "\u278b";
        digit3Style = "\u278c";
        digit4Style = "\u278d";
        digit5Style = "\u278e";
        digit6Style = "\u278f";
        digit7Style = "\u2790";
        digit8Style = "\u2791";
        digit9Style = "\u2792";
        digit0Style = "\u24ff";

    }

    void applyNegativeSquaredStyle() {

        upperAStyle = "\ud83c\udd70\ufe0e";
        lowerAStyle = "\ud83c\udd70\ufe0e";
        upperBStyle = "\ud83c\udd71\ufe0e";
        lowerBStyle = "\ud83c\udd71\ufe0e";
        upperCStyle = "\ud83c\udd72\ufe0e";
        lowerCStyle = "\ud83c\udd72\ufe0e";
        upperDStyle = "\ud83c\udd73\ufe0e";
        lowerDStyle = "\ud83c\udd73\ufe0e";
        upperEStyle = "\ud83c\udd74\ufe0e";
        lowerEStyle = "\ud83c\udd74\ufe0e";
        upperFStyle = "\ud83c\udd75\ufe0e";
        lowerFStyle = "\ud83c\udd75\ufe0e";
        upperGStyle = "\ud83c\udd76\ufe0e";
        lowerGStyle = "\ud83c\udd76\ufe0e";
        upperHStyle = "\ud83c\udd77\ufe0e";
        lowerHStyle = "\ud83c\udd77\ufe0e";
        upperIStyle = "\ud83c\udd78\ufe0e";
        lowerIStyle = "\ud83c\udd78\ufe0e";
        upperJStyle = "\ud83c\udd79\ufe0e";
        lowerJStyle = "\ud83c\udd79\ufe0e";
        upperKStyle = "\ud83c\udd7a\ufe0e";
        lowerKStyle = "\ud83c\udd7a\ufe0e";
        upperLStyle = "\ud83c\udd7b\ufe0e";
        lowerLStyle = "\ud83c\udd7b\ufe0e";
        upperMStyle = "\ud83c\udd7c\ufe0e";
        lowerMStyle = "\ud83c\udd7c\ufe0e";
        upperNStyle = "\ud83c\udd7d\ufe0e";
        lowerNStyle = "\ud83c\udd7d\ufe0e";
        upperOStyle = "\ud83c\udd7e\ufe0e";
        lowerOStyle = "\ud83c\udd7e\ufe0e";
        upperPStyle = "\ud83c\udd7f\ufe0e";
        lowerPStyle = "\ud83c\udd7f\ufe0e";
        upperQStyle = "\ud83c\udd80\ufe0e";
        lowerQStyle = "\ud83c\udd80\ufe0e";
        upperRStyle = "\ud83c\udd81\ufe0e";
        lowerRStyle = "\ud83c\udd81\ufe0e";
        upperSStyle = "\ud83c\udd82\ufe0e";
        lowerSStyle = "\ud83c\udd82\ufe0e";
        upperTStyle = "\ud83c\udd83\ufe0e";
        lowerTStyle = "\ud83c\udd83\ufe0e";
        upperUStyle = "\ud83c\udd84\ufe0e";
        lowerUStyle = "\ud83c\udd84\ufe0e";
        upperVStyle = "\ud83c\udd85\ufe0e";
        lowerVStyle = "\ud83c\udd85\ufe0e";
        upperWStyle = "\ud83c\udd86\ufe0e";
        lowerWStyle = "\ud83c\udd86\ufe0e";
        upperXStyle = "\ud83c\udd87\ufe0e";
        lowerXStyle = "\ud83c\udd87\ufe0e";
        upperYStyle = "\ud83c\udd88\ufe0e";
        lowerYStyle = "\ud83c\udd88\ufe0e";
        upperZStyle = "\ud83c\udd89\ufe0e";
        lowerZStyle = "\ud83c\udd89\ufe0e";

    }

    void applyLookalikeStyle() {

        upperAStyle = "\ua34f";
        lowerAStyle = "\ua34f";
        upperBStyle = "\ua303";
        lowerBStyle = "\ua303";
        upperCStyle = "\ua3f3";
        lowerCStyle = "\ua3f3";
        upperDStyle = "\ua037";
        lowerDStyle = "\ua037";
        upperEStyle = "\ua3c2";
        lowerEStyle = "\ua3c2";
        upperFStyle = "\ua387";
        lowerFStyle = "\ua387";
        upperGStyle = "\ua045";
        lowerGStyle = "\ua045";
        upperHStyle = "\ua00d";
        lowerHStyle = "\ua00d";
        upperIStyle = "\ua024";
        lowerIStyle = "\ua024";
        upperJStyle = "\ua4bb";
        lowerJStyle = "\ua4bb";
        upperKStyle = "\ua018";
        lowerKStyle = "\ua018";
        upperLStyle = "\ua492";
        lowerLStyle = "\ua492";
        upperMStyle = "\ua3ad";
        lowerMStyle = "\ua3ad";
        upperNStyle = "\ua224";
        lowerNStyle = "\ua224";
        upperOStyle = "\ua0a6";
        lowerOStyle = "\ua0a6";
        upperPStyle = "\u1598";
        lowerPStyle = "\u1598";
        upperQStyle = "\ua1b0";
        lowerQStyle = "\ua1b0";
        upperRStyle = "\ua2ea";
        lowerRStyle = "\ua2ea";
        upperSStyle = "\ua31a";
        lowerSStyle = "\ua31a";
        upperTStyle = "\ua4c4";
        lowerTStyle = "\ua4c4";
        upperUStyle = "\ua00e";
        lowerUStyle = "\ua00e";
        upperVStyle = "\ua4a6";
        lowerVStyle = "\ua4a6";
        upperWStyle = "\ua150";
        lowerWStyle = "\ua150";
        upperXStyle = "\ua267";
        lowerXStyle = "\ua267";
        upperYStyle = "\ua329";
        lowerYStyle = "\ua329";
        upperZStyle = "\ua074";
        lowerZStyle = "\ua074";

    }

    void applyKatakanaStyle() {

        upperAStyle = "\u5342";
        lowerAStyle = "\u5342";
        upperBStyle = "\u4e43";
        lowerBStyle = "\u4e43";
        upperCStyle = "\u531a";
        lowerCStyle = "\u531a";
        upperDStyle = "\u15ea";
        lowerDStyle = "\u15ea";
        upperEStyle = "\u4e47";
        lowerEStyle = "\u4e47";
        upperFStyle = "\u5343";
        lowerFStyle = "\u5343";
        upperGStyle = "\u161c";
        lowerGStyle = "\u161c";
        upperHStyle = "\u5344";
        lowerHStyle = "\u5344";
        upperIStyle = "|";
        lowerIStyle = "|";
        upperJStyle = "\uff8c";
        lowerJStyle = "\uff8c";
        upperKStyle = "\u049c";
        lowerKStyle = "\u049c";
        upperLStyle = "\u3125";
        lowerLStyle = "\u3125";
        upperMStyle = "\u722a";
        lowerMStyle = "\u722a";
        upperNStyle = "\u51e0";
        lowerNStyle = "\u51e0";
        upperOStyle = "\u3116";
        lowerOStyle = "\u3116";
        upperPStyle = "\u5369";
        lowerPStyle = "\u5369";
        upperQStyle = "\u04a8";
        lowerQStyle = "\u04a8";
        upperRStyle = "\u5c3a";
        lowerRStyle = "\u5c3a";
        upperSStyle = "\u4e02";
        lowerSStyle = "\u4e02";
        upperTStyle = "\u3112";
        lowerTStyle = "\u3112";
        upperUStyle = "\u3129";
        lowerUStyle = "\u3129";
        upperVStyle = "\u142f";
        lowerVStyle = "\u142f";
        upperWStyle = "\u5c71";
        lowerWStyle = "\u5c71";
        upperXStyle = "\u4e42";
        lowerXStyle = "\u4e42";
        upperYStyle = "\u311a";
        lowerYStyle = "\u311a";
        upperZStyle = "\u4e59";
        lowerZStyle = "\u4e59";

    }

    void applyCircledStyle() {

        upperAStyle = "\u24b6\ufe0e";
        lowerAStyle = "\u24b6\ufe0e";
        upperBStyle = "\u24b7\ufe0e";
        lowerBStyle = "\u24b7\ufe0e";
        upperCStyle = "\u24b8\ufe0e";
        lowerCStyle = "\u24b8\ufe0e";
        upperDStyle = "\u24b9\ufe0e";
        lowerDStyle = "\u24b9\ufe0e";
        upperEStyle = "\u24ba\ufe0e";
        lowerEStyle = "\u24ba\ufe0e";
        upperFStyle = "\u24bb\ufe0e";
        lowerFStyle = "\u24bb\ufe0e";
        upperGStyle = "\u24bc\ufe0e";
        lowerGStyle = "\u24bc\ufe0e";
        upperHStyle = "\u24bd\ufe0e";
        lowerHStyle = "\u24bd\ufe0e";
        upperIStyle = "\u24be\ufe0e";
        lowerIStyle = "\u24be\ufe0e";
        upperJStyle = "\u24bf\ufe0e";
        lowerJStyle = "\u24bf\ufe0e";
        upperKStyle = "\u24c0\ufe0e";
        lowerKStyle = "\u24c0\ufe0e";
        upperLStyle = "\u24c1\ufe0e";
        lowerLStyle = "\u24c1\ufe0e";
        upperMStyle = "\u24c2\ufe0e";
        lowerMStyle = "\u24c2\ufe0e";
        upperNStyle = "\u24c3\ufe0e";
        lowerNStyle = "\u24c3\ufe0e";
        upperOStyle = "\u24c4\ufe0e";
        lowerOStyle = "\u24c4\ufe0e";
        upperPStyle = "\u24c5\ufe0e";
        lowerPStyle = "\u24c5\ufe0e";
        upperQStyle = "\u24c6\ufe0e";
        lowerQStyle = "\u24c6\ufe0e";
        upperRStyle = "\u24c7\ufe0e";
        lowerRStyle = "\u24c7\ufe0e";
        upperSStyle = "\u24c8\ufe0e";
        lowerSStyle = "\u24c8\ufe0e";
        upperTStyle = "\u24c9\ufe0e";
        lowerTStyle = "\u24c9\ufe0e";
        upperUStyle = "\u24ca\ufe0e";
        lowerUStyle = "\u24ca\ufe0e";
        upperVStyle = "\u24cb\ufe0e";
        lowerVStyle = "\u24cb\ufe0e";
        upperWStyle = "\u24cc\ufe0e";
        lowerWStyle = "\u24cc\ufe0e";
        upperXStyle = "\u24cd\ufe0e";
        lowerXStyle = "\u24cd\ufe0e";
        upperYStyle = "\u24ce\ufe0e";
        lowerYStyle = "\u24ce\ufe0e";
        upperZStyle = "\u24cf\ufe0e";
        lowerZStyle = "\u24cf\ufe0e";

        digit1Style = "\u2460";
        digit2Style = "\u2461";
        digit3Style = "\u2462";
        digit4Style = "\u2463";
        digit5Style = "\u2464";
        digit6Style = "\u2465";
        digit7Style = "\u2466";
        digit8Style = "\u2467";
        digit9Style = "\u2468";
        digit0Style = "\u24ea";

    }

    void applyParenthesizedStyle() {

        upperAStyle = "\ud83c\udd30";
        lowerAStyle = "\ud83c\udd30";
        upperBStyle = "\ud83c\udd31";
        lowerBStyle = "\ud83c\udd31";
        upperCStyle = "\ud83c\udd32";
        lowerCStyle = "\ud83c\udd32";
        upperDStyle = "\ud83c\udd33";
        lowerDStyle = "\ud83c\udd33";
        upperEStyle = "\ud83c\udd34";
        lowerEStyle = "\ud83c\udd34";
        upperFStyle = "\ud83c\udd35";
        lowerFStyle = "\ud83c\udd35";
        upperGStyle = "\ud83c\udd36";
        lowerGStyle = "\ud83c\udd36";
        upperHStyle = "\ud83c\udd37";
        lowerHStyle = "\ud83c\udd37";
        upperIStyle = "\ud83c\udd38";
        lowerIStyle = "\ud83c\udd38";
        upperJStyle = "\ud83c\udd39";
        lowerJStyle = "\ud83c\udd39";
        upperKStyle = "\ud83c\udd3a";
        lowerKStyle = "\ud83c\udd3a";
        upperLStyle = "\ud83c\udd3b";
        lowerLStyle = "\ud83c\udd3b";
        upperMStyle = "\ud83c\udd3c";
        lowerMStyle = "\ud83c\udd3c";
        upperNStyle = "\ud83c\udd3d";
        lowerNStyle = "\ud83c\udd3d";
        upperOStyle = "\ud83c\udd3e";
        lowerOStyle = "\ud83c\udd3e";
        upperPStyle = "\ud83c\udd3f";
        lowerPStyle = "\ud83c\udd3f";
        upperQStyle = "\ud83c\udd40";
        lowerQStyle = "\ud83c\udd40";
        upperRStyle = "\ud83c\udd41";
        lowerRStyle = "\ud83c\udd41";
        upperSStyle = "\ud83c\udd42";
        lowerSStyle = "\ud83c\udd42";
        upperTStyle = "\ud83c\udd43";
        lowerTStyle = "\ud83c\udd43";
        upperUStyle = "\ud83c\udd44";
        lowerUStyle = "\ud83c\udd44";
        upperVStyle = "\ud83c\udd45";
        lowerVStyle = "\ud83c\udd45";
        upperWStyle = "\ud83c\udd46";
        lowerWStyle = "\ud83c\udd46";
        upperXStyle = "\ud83c\udd47";
        lowerXStyle = "\ud83c\udd47";
        upperYStyle = "\ud83c\udd48";
        lowerYStyle = "\ud83c\udd48";
        upperZStyle = "\ud83c\udd49";
        lowerZStyle = "\ud83c\udd49";

    }

    void applyRegionalIndicatorStyle() {

        upperAStyle = "\ud83c\udde6\u200a";
        lowerAStyle = "\ud83c\udde6\u200a";
        upperBStyle = "\ud83c\udde7\u200a";
        lowerBStyle = "\ud83c\udde7\u200a";
        upperCStyle = "\ud83c\udde8\u200a";
        lowerCStyle = "\ud83c\udde8\u200a";
        upperDStyle = "\ud83c\udde9\u200a";
        lowerDStyle = "\ud83c\udde9\u200a";
        upperEStyle = "\ud83c\uddea\u200a";
        lowerEStyle = "\ud83c\uddea\u200a";
        upperFStyle = "\ud83c\uddeb\u200a";
        lowerFStyle = "\ud83c\uddeb\u200a";
        upperGStyle = "\ud83c\uddec\u200a";
        lowerGStyle = "\ud83c\uddec\u200a";
        upperHStyle = "\ud83c\udded\u200a";
        lowerHStyle = "\ud83c\udded\u200a";
        upperIStyle = "\ud83c\uddee\u200a";
        lowerIStyle = "\ud83c\uddee\u200a";
        upperJStyle = "\ud83c\uddef\u200a";
        lowerJStyle = "\ud83c\uddef\u200a";
        upperKStyle = "\ud83c\uddf0\u200a";
        lowerKStyle = "\ud83c\uddf0\u200a";
        upperLStyle = "\ud83c\uddf1\u200a";
        lowerLStyle = "\ud83c\uddf1\u200a";
        upperMStyle = "\ud83c\uddf2\u200a";
        lowerMStyle = "\ud83c\uddf2\u200a";
        upperNStyle = "\ud83c\uddf3\u200a";
        lowerNStyle = "\ud83c\uddf3\u200a";
        upperOStyle = "\ud83c\uddf4\u200a";
        lowerOStyle = "\ud83c\uddf4\u200a";
        upperPStyle = "\ud83c\uddf5\u200a";
        lowerPStyle = "\ud83c\uddf5\u200a";
        upperQStyle = "\ud83c\uddf6\u200a";
        lowerQStyle = "\ud83c\uddf6\u200a";
        upperRStyle = "\ud83c\uddf7\u200a";
        lowerRStyle = "\ud83c\uddf7\u200a";
        upperSStyle = "\ud83c\uddf8\u200a";
        lowerSStyle = "\ud83c\uddf8\u200a";
        upperTStyle = "\ud83c\uddf9\u200a";
        lowerTStyle = "\ud83c\uddf9\u200a";
        upperUStyle = "\ud83c\uddfa\u200a";
        lowerUStyle = "\ud83c\uddfa\u200a";
        upperVStyle = "\ud83c\uddfb\u200a";
        lowerVStyle = "\ud83c\uddfb\u200a";
        upperWStyle = "\ud83c\uddfc\u200a";
        lowerWStyle = "\ud83c\uddfc\u200a";
        upperXStyle = "\ud83c\uddfd\u200a";
        lowerXStyle = "\ud83c\uddfd\u200a";
        upperYStyle = "\ud83c\uddfe\u200a";
        lowerYStyle = "\ud83c\uddfe\u200a";
        upperZStyle = "\ud83c\uddff\u200a";
        lowerZStyle = "\ud83c\uddff\u200a";

    }

    void applyDoubleStruckStyle() {

        upperAStyle = "\ud835\udd38";
        lowerAStyle = "\ud835\udd52";
        digit1Style = "\ud835\udfd9";

        upperBStyle = "\ud835\udd39";
        lowerBStyle = "\ud835\udd53";
        digit2Style = "\ud835\udfda";

        upperCStyle = "\u2102";
        lowerCStyle = "\ud835\udd54";
        digit3Style = "\ud835\udfdb";

        upperDStyle = "\ud835\udd3b";
        lowerDStyle = "\ud835\udd55";
        digit4Style = "\ud835\udfdc";

        upperEStyle = "\ud835\udd3c";
        lowerEStyle = "\ud835\udd56";
        digit5Style = "\ud835\udfdd";

        upperFStyle = "\ud835\udd3d";
        lowerFStyle = "\ud835\udd57";
        digit6Style = "\ud835\udfde";

        upperGStyle = "\ud835\udd3e";
        lowerGStyle = "\ud835\udd58";
        digit7Style = "\ud835\udfdf";

        upperHStyle = "\u210d";
        lowerHStyle = "\ud835\udd59";
        digit8Style = "\ud835\udfe0";

        upperIStyle = "\ud835\udd40";
        lowerIStyle = "\ud835\udd5a";
        digit9Style = "\ud835\udfe1";

        upperJStyle = "\ud835\udd41";
        lowerJStyle = "\ud835\udd5b";
        digit0Style = "\ud835\udfd8";

        upperKStyle = "\ud835\udd42";
        lowerKStyle = "\ud835\udd5c";

        upperLStyle = "\ud835\udd43";
        lowerLStyle = "\ud835\udd5d";

        upperMStyle = "\ud835\udd44";
        lowerMStyle = "\ud835\udd5e";

        upperNStyle = "\u2115";
        lowerNStyle = "\ud835\udd5f";

        upperOStyle = "\ud835\udd46";
        lowerOStyle = "\ud835\udd60";

        upperPStyle = "\u2119";
        lowerPStyle = "\ud835\udd61";

        upperQStyle = "\u211a";
        lowerQStyle = "\ud835\udd62";

        upperRStyle = "\u211d";
        lowerRStyle = "\ud835\udd63";

        upperSStyle = "\ud835\udd4a";
        lowerSStyle = "\ud835\udd64";

        upperTStyle = "\ud835\udd4b";
        lowerTStyle = "\ud835\udd65";

        upperUStyle = "\ud835\udd4c";
        lowerUStyle = "\ud835\udd66";

        upperVStyle = "\ud835\udd4d";
        lowerVStyle = "\ud835\udd67";

        upperWStyle = "\ud835\udd4e";
        lowerWStyle = "\ud835\udd68";

        upperXStyle = "\ud835\udd4f";
        lowerXStyle = "\ud835\udd69";

        upperYStyle = "\ud835\udd50";
        lowerYStyle = "\ud835\udd6a";

        upperZStyle = "\u2124";
        lowerZStyle = "\ud835\udd6b";

    }

    void applyMonospaceStyle() {

        upperAStyle = "\ud835\ude70";
        lowerAStyle = "\ud835\ude8a";
        upperBStyle = "\ud835\ude71";
        lowerBStyle = "\ud835\ude8b";
        upperCStyle = "\ud835\ude72";
        lowerCStyle = "\ud835\ude8c";
        upperDStyle = "\ud835\ude73";
        lowerDStyle = "\ud835\ude8d";
        upperEStyle = "\ud835\ude74";
        lowerEStyle = "\ud835\ude8e";
        upperFStyle = "\ud835\ude75";
        lowerFStyle = "\ud835\ude8f";
        upperGStyle = "\ud835\ude76";
        lowerGStyle = "\ud835\ude90";
        upperHStyle = "\ud835\ude77";
        lowerHStyle = "\ud835\ude91";
        upperIStyle = "\ud835\ude78";
        lowerIStyle = "\ud835\ude92";
        upperJStyle = "\ud835\ude79";
        lowerJStyle = "\ud835\ude93";
        upperKStyle = "\ud835\ude7a";
        lowerKStyle = "\ud835\ude94";
        upperLStyle = "\ud835\ude7b";
        lowerLStyle = "\ud835\ude95";
        upperMStyle = "\ud835\ude7c";
        lowerMStyle = "\ud835\ude96";
        upperNStyle = "\ud835\ude7d";
        lowerNStyle = "\ud835\ude97";
        upperOStyle = "\ud835\ude7e";
        lowerOStyle = "\ud835\ude98";
        upperPStyle = "\ud835\ude7f";
        lowerPStyle = "\ud835\ude99";
        upperQStyle = "\ud835\ude80";
        lowerQStyle = "\ud835\ude9a";
        upperRStyle = "\ud835\ude81";
        lowerRStyle = "\ud835\ude9b";
        upperSStyle = "\ud835\ude82";
        lowerSStyle = "\ud835\ude9c";
        upperTStyle = "\ud835\ude83";
        lowerTStyle = "\ud835\ude9d";
        upperUStyle = "\ud835\ude84";
        lowerUStyle = "\ud835\ude9e";
        upperVStyle = "\ud835\ude85";
        lowerVStyle = "\ud835\ude9f";
        upperWStyle = "\ud835\ude86";
        lowerWStyle = "\ud835\udea0";
        upperXStyle = "\ud835\ude87";
        lowerXStyle = "\ud835\udea1";
        upperYStyle = "\ud835\ude88";
        lowerYStyle = "\ud835\udea2";
        upperZStyle = "\ud835\ude89";
        lowerZStyle = "\ud835\udea3";

    }

    void applyMixedSymbolStyle() {

        upperAStyle = "\uaa96";
        lowerAStyle = "\uaa96";
        upperBStyle = "\u1947";
        lowerBStyle = "\u1947";
        upperCStyle = "\u1974";
        lowerCStyle = "\u1974";
        upperDStyle = "\u1994";
        lowerDStyle = "\u1994";
        upperEStyle = "\uaac0";
        lowerEStyle = "\uaac0";
        upperFStyle = "\u183b";
        lowerFStyle = "\u183b";
        upperGStyle = "\u19c1";
        lowerGStyle = "\u19c1";
        upperHStyle = "\uaadd";
        lowerHStyle = "\uaadd";
        upperIStyle = "\ud835\udcf2";
        lowerIStyle = "\ud835\udcf2";
        upperJStyle = "\ud835\udcf3";
        lowerJStyle = "\ud835\udcf3";
        upperKStyle = "\ud835\ude2c";
        lowerKStyle = "\ud835\ude2c";
        upperLStyle = "\uaab6";
        lowerLStyle = "\uaab6";
        upperMStyle = "\uaa91";
        lowerMStyle = "\uaa91";
        upperNStyle = "\uaa80";
        lowerNStyle = "\uaa80";
        upperOStyle = "\uaaae";
        lowerOStyle = "\uaaae";
        upperPStyle = "\u03c1";
        lowerPStyle = "\u03c1";
        upperQStyle = "\ud835\ude32";
        lowerQStyle = "\ud835\ude32";
        upperRStyle = "\ud835\ude33";
        lowerRStyle = "\ud835\ude33";
        upperSStyle = "\ud835\ude34";
        lowerSStyle = "\ud835\ude34";
        upperTStyle = "\ud835\udcfd";
        lowerTStyle = "\ud835\udcfd";
        upperUStyle = "\uaa8a";
        lowerUStyle = "\uaa8a";
        upperVStyle = "\uaa9c";
        lowerVStyle = "\uaa9c";
        upperWStyle = "\u1b59";
        lowerWStyle = "\u1b59";
        upperXStyle = "\u194a";
        lowerXStyle = "\u194a";
        upperYStyle = "\uaa97";
        lowerYStyle = "\uaa97";
        upperZStyle = "\u0240";
        lowerZStyle = "\u0240";

    }

    void applyFrakturStyle() {

        upperAStyle = "\ud835\udd04";
        lowerAStyle = "\ud835\udd1e";
        upperBStyle = "\ud835\udd05";
        lowerBStyle = "\ud835\udd1f";
        upperCStyle = "\u212d";
        lowerCStyle = "\ud835\udd20";
        upperDStyle = "\ud835\udd07";
        lowerDStyle = "\ud835\udd21";
        upperEStyle = "\ud835\udd08";
        lowerEStyle = "\ud835\udd22";
        upperFStyle = "\ud835\udd09";
        lowerFStyle = "\ud835\udd23";
        upperGStyle = "\ud835\udd0a";
        lowerGStyle = "\ud835\udd24";
        upperHStyle = "\u210c";
        lowerHStyle = "\ud835\udd25";
        upperIStyle = "\u2111";
        lowerIStyle = "\ud835\udd26";
        upperJStyle = "\ud835\udd0d";
        lowerJStyle = "\ud835\udd27";
        upperKStyle = "\ud835\udd0e";
        lowerKStyle = "\ud835\udd28";
        upperLStyle = "\ud835\udd0f";
        lowerLStyle = "\ud835\udd29";
        upperMStyle = "\ud835\udd10";
        lowerMStyle = "\ud835\udd2a";
        upperNStyle = "\ud835\udd11";
        lowerNStyle = "\ud835\udd2b";
        upperOStyle = "\ud835\udd12";
        lowerOStyle = "\ud835\udd2c";
        upperPStyle = "\ud835\udd13";
        lowerPStyle = "\ud835\udd2d";
        upperQStyle = "\ud835\udd14";
        lowerQStyle = "\ud835\udd2e";
        upperRStyle = "\u211c";
        lowerRStyle = "\ud835\udd2f";
        upperSStyle = "\ud835\udd16";
        lowerSStyle = "\ud835\udd30";
        upperTStyle = "\ud835\udd17";
        lowerTStyle = "\ud835\udd31";
        upperUStyle = "\ud835\udd18";
        lowerUStyle = "\ud835\udd32";
        upperVStyle = "\ud835\udd19";
        lowerVStyle = "\ud835\udd33";
        upperWStyle = "\ud835\udd1a";
        lowerWStyle = "\ud835\udd34";
        upperXStyle = "\ud835\udd1b";
        lowerXStyle = "\ud835\udd35";
        upperYStyle = "\ud835\udd1c";
        lowerYStyle = "\ud835\udd36";
        upperZStyle = "\u2128";
        lowerZStyle = "\ud835\udd37";

    }

    void applyEnclosedCyrillicStyle() {

        upperAStyle = "A\u0489";
        lowerAStyle = "a\u0489";
        upperBStyle = "B\u0489";
        lowerBStyle = "b\u0489";
        upperCStyle = "C\u0489";
        lowerCStyle = "c\u0489";
        upperDStyle = "D\u0489";
        lowerDStyle = "d\u0489";
        upperEStyle = "E\u0489";
        lowerEStyle = "e\u0489";
        upperFStyle = "F\u0489";
        lowerFStyle = "f\u0489";
        upperGStyle = "G\u0489";
        lowerGStyle = "g\u0489";
        upperHStyle = "H\u0489";
        lowerHStyle = "h\u0489";
        upperIStyle = "I\u0489";
        lowerIStyle = "i\u0489";
        upperJStyle = "J\u0489";
        lowerJStyle = "j\u0489";
        upperKStyle = "K\u0489";
        lowerKStyle = "k\u0489";
        upperLStyle = "L\u0489";
        lowerLStyle = "l\u0489";
        upperMStyle = "M\u0489";
        lowerMStyle = "m\u0489";
        upperNStyle = "N\u0489";
        lowerNStyle = "n\u0489";
        upperOStyle = "O\u0489";
        lowerOStyle = "o\u0489";
        upperPStyle = "P\u0489";
        lowerPStyle = "p\u0489";
        upperQStyle = "Q\u0489";
        lowerQStyle = "q\u0489";
        upperRStyle = "R\u0489";
        lowerRStyle = "r\u0489";
        upperSStyle = "S\u0489";
        lowerSStyle = "s\u0489";
        upperTStyle = "T\u0489";
        lowerTStyle = "t\u0489";
        upperUStyle = "U\u0489";
        lowerUStyle = "u\u0489";
        upperVStyle = "V\u0489";
        lowerVStyle = "v\u0489";
        upperWStyle = "W\u0489";
        lowerWStyle = "w\u0489";
        upperXStyle = "X\u0489";
        lowerXStyle = "x\u0489";
        upperYStyle = "Y\u0489";
        lowerYStyle = "y\u0489";
        upperZStyle = "Z\u0489";
        lowerZStyle = "z\u0489";

    }

    void applyCyrillicEnclosingStyle() {

        upperAStyle = "A\u0488";
        lowerAStyle = "a\u0488";
        upperBStyle = "B\u0488";
        lowerBStyle = "b\u0488";
        upperCStyle = "C\u0488";
        lowerCStyle = "c\u0488";
        upperDStyle = "D\u0488";
        lowerDStyle = "d\u0488";
        upperEStyle = "E\u0488";
        lowerEStyle = "e\u0488";
        upperFStyle = "F\u0488";
        lowerFStyle = "f\u0488";
        upperGStyle = "G\u0488";
        lowerGStyle = "g\u0488";
        upperHStyle = "H\u0488";
        lowerHStyle = "h\u0488";
        upperIStyle = "I\u0488";
        lowerIStyle = "i\u0488";
        upperJStyle = "J\u0488";
        lowerJStyle = "j\u0488";
        upperKStyle = "K\u0488";
        lowerKStyle = "k\u0488";
        upperLStyle = "L\u0488";
        lowerLStyle = "l\u0488";
        upperMStyle = "M\u0488";
        lowerMStyle = "m\u0488";
        upperNStyle = "N\u0488";
        lowerNStyle = "n\u0488";
        upperOStyle = "O\u0488";
        lowerOStyle = "o\u0488";
        upperPStyle = "P\u0488";
        lowerPStyle = "p\u0488";
        upperQStyle = "Q\u0488";
        lowerQStyle = "q\u0488";
        upperRStyle = "R\u0488";
        lowerRStyle = "r\u0488";
        upperSStyle = "S\u0488";
        lowerSStyle = "s\u0488";
        upperTStyle = "T\u0488";
        lowerTStyle = "t\u0488";
        upperUStyle = "U\u0488";
        lowerUStyle = "u\u0488";
        upperVStyle = "V\u0488";
        lowerVStyle = "v\u0488";
        upperWStyle = "W\u0488";
        lowerWStyle = "w\u0488";
        upperXStyle = "X\u0488";
        lowerXStyle = "x\u0488";
        upperYStyle = "Y\u0488";
        lowerYStyle = "y\u0488";
        upperZStyle = "Z\u0488";
        lowerZStyle = "z\u0488";

    }

    void applyCombiningDiacriticStyle() {

        upperAStyle = "A\u0366\u0325";
        lowerAStyle = "a\u0366\u0325";
        upperBStyle = "B\u0366\u0325";
        lowerBStyle = "b\u0366\u0325";
        upperCStyle = "C\u0366\u0325";
        lowerCStyle = "c\u0366\u0325";
        upperDStyle = "D\u0366\u0325";
        lowerDStyle = "d\u0366\u0325";
        upperEStyle = "E\u0366\u0325";
        lowerEStyle = "e\u0366\u0325";
        upperFStyle = "F\u0366\u0325";
        lowerFStyle = "f\u0366\u0325";
        upperGStyle = "G\u0366\u0325";
        lowerGStyle = "g\u0366\u0325";
        upperHStyle = "H\u0366\u0325";
        lowerHStyle = "h\u0366\u0325";
        upperIStyle = "I\u0366\u0325";
        lowerIStyle = "i\u0366\u0325";
        upperJStyle = "J\u0366\u0325";
        lowerJStyle = "j\u0366\u0325";
        upperKStyle = "K\u0366\u0325";
        lowerKStyle = "k\u0366\u0325";
        upperLStyle = "L\u0366\u0325";
        lowerLStyle = "l\u0366\u0325";
        upperMStyle = "M\u0366\u0325";
        lowerMStyle = "m\u0366\u0325";
        upperNStyle = "N\u0366\u0325";
        lowerNStyle = "n\u0366\u0325";
        upperOStyle = "O\u0366\u0325";
        lowerOStyle = "o\u0366\u0325";
        upperPStyle = "P\u0366\u0325";
        lowerPStyle = "p\u0366\u0325";
        upperQStyle = "Q\u0366\u0325";
        lowerQStyle = "q\u0366\u0325";
        upperRStyle = "R\u0366\u0325";
        lowerRStyle = "r\u0366\u0325";
        upperSStyle = "S\u0366\u0325";
        lowerSStyle = "s\u0366\u0325";
        upperTStyle = "T\u0366\u0325";
        lowerTStyle = "t\u0366\u0325";
        upperUStyle = "U\u0366\u0325";
        lowerUStyle = "u\u0366\u0325";
        upperVStyle = "V\u0366\u0325";
        lowerVStyle = "v\u0366\u0325";
        upperWStyle = "W\u0366\u0325";
        lowerWStyle = "w\u0366\u0325";
        upperXStyle = "X\u0366\u0325";
        lowerXStyle = "x\u0366\u0325";
        upperYStyle = "Y\u0366\u0325";
        lowerYStyle = "y\u0366\u0325";
        upperZStyle = "Z\u0366\u0325";
        lowerZStyle = "z\u0366\u0325";

    }

    void applyDoubleBreveStyle() {

        upperAStyle = "A\u0361\u035c";
        lowerAStyle = "a\u0361\u035c";
        upperBStyle = "B\u0361\u035c";
        lowerBStyle = "b\u0361\u035c";
        upperCStyle = "C\u0361\u035c";
        lowerCStyle = "c\u0361\u035c";
        upperDStyle = "D\u0361\u035c";
        lowerDStyle = "d\u0361\u035c";
        upperEStyle = "E\u0361\u035c";
        lowerEStyle = "e\u0361\u035c";
        upperFStyle = "F\u0361\u035c";
        lowerFStyle = "f\u0361\u035c";
        upperGStyle = "G\u0361\u035c";
        lowerGStyle = "g\u0361\u035c";
        upperHStyle = "H\u0361\u035c";
        lowerHStyle = "h\u0361\u035c";
        upperIStyle = "I\u0361\u035c";
        lowerIStyle = "i\u0361\u035c";
        upperJStyle = "J\u0361\u035c";
        lowerJStyle = "j\u0361\u035c";
        upperKStyle = "K\u0361\u035c";
        lowerKStyle = "k\u0361\u035c";
        upperLStyle = "L\u0361\u035c";
        lowerLStyle = "l\u0361\u035c";
        upperMStyle = "M\u0361\u035c";
        lowerMStyle = "m\u0361\u035c";
        upperNStyle = "N\u0361\u035c";
        lowerNStyle = "n\u0361\u035c";
        upperOStyle = "O\u0361\u035c";
        lowerOStyle = "o\u0361\u035c";
        upperPStyle = "P\u0361\u035c";
        lowerPStyle = "p\u0361\u035c";
        upperQStyle = "Q\u0361\u035c";
        lowerQStyle = "q\u0361\u035c";
        upperRStyle = "R\u0361\u035c";
        lowerRStyle = "r\u0361\u035c";
        upperSStyle = "S\u0361\u035c";
        lowerSStyle = "s\u0361\u035c";
        upperTStyle = "T\u0361\u035c";
        lowerTStyle = "t\u0361\u035c";
        upperUStyle = "U\u0361\u035c";
        lowerUStyle = "u\u0361\u035c";
        upperVStyle = "V\u0361\u035c";
        lowerVStyle = "v\u0361\u035c";
        upperWStyle = "W\u0361\u035c";
        lowerWStyle = "w\u0361\u035c";
        upperXStyle = "X\u0361\u035c";
        lowerXStyle = "x\u0361\u035c";
        upperYStyle = "Y\u0361\u035c";
        lowerYStyle = "y\u0361\u035c";
        upperZStyle = "Z\u0361\u035c";
        lowerZStyle = "z\u0361\u035c";

    }

    void applyCombiningBreveDiaeresisStyle() {

        upperAStyle = "A\u0306\u0308";
        lowerAStyle = "a\u0306\u0308";
        upperBStyle = "B\u0306\u0308";
        lowerBStyle = "b\u0306\u0308";
        upperCStyle = "C\u0306\u0308";
        lowerCStyle = "c\u0306\u0308";
        upperDStyle = "D\u0306\u0308";
        lowerDStyle = "d\u0306\u0308";
        upperEStyle = "E\u0306\u0308";
        lowerEStyle = "e\u0306\u0308";
        upperFStyle = "F\u0306\u0308";
        lowerFStyle = "f\u0306\u0308";
        upperGStyle = "G\u0306\u0308";
        lowerGStyle = "g\u0306\u0308";
        upperHStyle = "H\u0306\u0308";
        lowerHStyle = "h\u0306\u0308";
        upperIStyle = "I\u0306\u0308";
        lowerIStyle = "i\u0306\u0308";
        upperJStyle = "J\u0306\u0308";
        lowerJStyle = "j\u0306\u0308";
        upperKStyle = "K\u0306\u0308";
        lowerKStyle = "k\u0306\u0308";
        upperLStyle = "L\u0306\u0308";
        lowerLStyle = "l\u0306\u0308";
        upperMStyle = "M\u0306\u0308";
        lowerMStyle = "m\u0306\u0308";
        upperNStyle = "N\u0306\u0308";
        lowerNStyle = "n\u0306\u0308";
        upperOStyle = "O\u0306\u0308";
        lowerOStyle = "o\u0306\u0308";
        upperPStyle = "P\u0306\u0308";
        lowerPStyle = "p\u0306\u0308";
        upperQStyle = "Q\u0306\u0308";
        lowerQStyle = "q\u0306\u0308";
        upperRStyle = "R\u0306\u0308";
        lowerRStyle = "r\u0306\u0308";
        upperSStyle = "S\u0306\u0308";
        lowerSStyle = "s\u0306\u0308";
        upperTStyle = "T\u0306\u0308";
        lowerTStyle = "t\u0306\u0308";
        upperUStyle = "U\u0306\u0308";
        lowerUStyle = "u\u0306\u0308";
        upperVStyle = "V\u0306\u0308";
        lowerVStyle = "v\u0306\u0308";
        upperWStyle = "W\u0306\u0308";
        lowerWStyle = "w\u0306\u0308";
        upperXStyle = "X\u0306\u0308";
        lowerXStyle = "x\u0306\u0308";
        upperYStyle = "Y\u0306\u0308";
        lowerYStyle = "y\u0306\u0308";
        upperZStyle = "Z\u0306\u0308";
        lowerZStyle = "z\u0306\u0308";

    }

    void applyCombiningDoubleGraveStyle() {

        upperAStyle = "A\u0311\u0308";
        lowerAStyle = "a\u0311\u0308";
        upperBStyle = "B\u0311\u0308";
        lowerBStyle = "b\u0311\u0308";
        upperCStyle = "C\u0311\u0308";
        lowerCStyle = "c\u0311\u0308";
        upperDStyle = "D\u0311\u0308";
        lowerDStyle = "d\u0311\u0308";
        upperEStyle = "E\u0311\u0308";
        lowerEStyle = "e\u0311\u0308";
        upperFStyle = "F\u0311\u0308";
        lowerFStyle = "f\u0311\u0308";
        upperGStyle = "G\u0311\u0308";
        lowerGStyle = "g\u0311\u0308";
        upperHStyle = "H\u0311\u0308";
        lowerHStyle = "h\u0311\u0308";
        upperIStyle = "I\u0311\u0308";
        lowerIStyle = "i\u0311\u0308";
        upperJStyle = "J\u0311\u0308";
        lowerJStyle = "j\u0311\u0308";
        upperKStyle = "K\u0311\u0308";
        lowerKStyle = "k\u0311\u0308";
        upperLStyle = "L\u0311\u0308";
        lowerLStyle = "l\u0311\u0308";
        upperMStyle = "M\u0311\u0308";
        lowerMStyle = "m\u0311\u0308";
        upperNStyle = "N\u0311\u0308";
        lowerNStyle = "n\u0311\u0308";
        upperOStyle = "O\u0311\u0308";
        lowerOStyle = "o\u0311\u0308";
        upperPStyle = "P\u0311\u0308";
        lowerPStyle = "p\u0311\u0308";
        upperQStyle = "Q\u0311\u0308";
        lowerQStyle = "q\u0311\u0308";
        upperRStyle = "R\u0311\u0308";
        lowerRStyle = "r\u0311\u0308";
        upperSStyle = "S\u0311\u0308";
        lowerSStyle = "s\u0311\u0308";
        upperTStyle = "T\u0311\u0308";
        lowerTStyle = "t\u0311\u0308";
        upperUStyle = "U\u0311\u0308";
        lowerUStyle = "u\u0311\u0308";
        upperVStyle = "V\u0311\u0308";
        lowerVStyle = "v\u0311\u0308";
        upperWStyle = "W\u0311\u0308";
        lowerWStyle = "w\u0311\u0308";
        upperXStyle = "X\u0311\u0308";
        lowerXStyle = "x\u0311\u0308";
        upperYStyle = "Y\u0311\u0308";
        lowerYStyle = "y\u0311\u0308";
        upperZStyle = "Z\u0311\u0308";
        lowerZStyle = "z\u0311\u0308";

    }

    void applyCombiningBarStyle() {

        upperAStyle = "A\u033e";
        lowerAStyle = "a\u033e";
        upperBStyle = "B\u033e";
        lowerBStyle = "b\u033e";
        upperCStyle = "C\u033e";
        lowerCStyle = "c\u033e";
        upperDStyle = "D\u033e";
        lowerDStyle = "d\u033e";
        upperEStyle = "E\u033e";
        lowerEStyle = "e\u033e";
        upperFStyle = "F\u033e";
        lowerFStyle = "f\u033e";
        upperGStyle = "G\u033e";
        lowerGStyle = "g\u033e";
        upperHStyle = "H\u033e";
        lowerHStyle = "h\u033e";
        upperIStyle = "I\u033e";
        lowerIStyle = "i\u033e";
        upperJStyle = "J\u033e";
        lowerJStyle = "j\u033e";
        upperKStyle = "K\u033e";
        lowerKStyle = "k\u033e";
        upperLStyle = "L\u033e";
        lowerLStyle = "l\u033e";
        upperMStyle = "M\u033e";
        lowerMStyle = "m\u033e";
        upperNStyle = "N\u033e";
        lowerNStyle = "n\u033e";
        upperOStyle = "O\u033e";
        lowerOStyle = "o\u033e";
        upperPStyle = "P\u033e";
        lowerPStyle = "p\u033e";
        upperQStyle = "Q\u033e";
        lowerQStyle = "q\u033e";
        upperRStyle = "R\u033e";
        lowerRStyle = "r\u033e";
        upperSStyle = "S\u033e";
        lowerSStyle = "s\u033e";
        upperTStyle = "T\u033e";
        lowerTStyle = "t\u033e";
        upperUStyle = "U\u033e";
        lowerUStyle = "u\u033e";
        upperVStyle = "V\u033e";
        lowerVStyle = "v\u033e";
        upperWStyle = "W\u033e";
        lowerWStyle = "w\u033e";
        upperXStyle = "X\u033e";
        lowerXStyle = "x\u033e";
        upperYStyle = "Y\u033e";
        lowerYStyle = "y\u033e";
        upperZStyle = "Z\u033e";
        lowerZStyle = "z\u033e";

    }

    void applyCombiningLongSolidusStyle() {

        upperAStyle = "A\u0338";
        lowerAStyle = "a\u0338";
        upperBStyle = "B\u0338";
        lowerBStyle = "b\u0338";
        upperCStyle = "C\u0338";
        lowerCStyle = "c\u0338";
        upperDStyle = "D\u0338";
        lowerDStyle = "d\u0338";
        upperEStyle = "E\u0338";
        lowerEStyle = "e\u0338";
        upperFStyle = "F\u0338";
        lowerFStyle = "f\u0338";
        upperGStyle = "G\u0338";
        lowerGStyle = "g\u0338";
        upperHStyle = "H\u0338";
        lowerHStyle = "h\u0338";
        upperIStyle = "I\u0338";
        lowerIStyle = "i\u0338";
        upperJStyle = "J\u0338";
        lowerJStyle = "j\u0338";
        upperKStyle = "K\u0338";
        lowerKStyle = "k\u0338";
        upperLStyle = "L\u0338";
        lowerLStyle = "l\u0338";
        upperMStyle = "M\u0338";
        lowerMStyle = "m\u0338";
        upperNStyle = "N\u0338";
        lowerNStyle = "n\u0338";
        upperOStyle = "O\u0338";
        lowerOStyle = "o\u0338";
        upperPStyle = "P\u0338";
        lowerPStyle = "p\u0338";
        upperQStyle = "Q\u0338";
        lowerQStyle = "q\u0338";
        upperRStyle = "R\u0338";
        lowerRStyle = "r\u0338";
        upperSStyle = "S\u0338";
        lowerSStyle = "s\u0338";
        upperTStyle = "T\u0338";
        lowerTStyle = "t\u0338";
        upperUStyle = "U\u0338";
        lowerUStyle = "u\u0338";
        upperVStyle = "V\u0338";
        lowerVStyle = "v\u0338";
        upperWStyle = "W\u0338";
        lowerWStyle = "w\u0338";
        upperXStyle = "X\u0338";
        lowerXStyle = "x\u0338";
        upperYStyle = "Y\u0338";
        lowerYStyle = "y\u0338";
        upperZStyle = "Z\u0338";
        lowerZStyle = "z\u0338";

    }

    void applyCombiningOverlayStyle() {

        upperAStyle = "A\u20e0";
        lowerAStyle = "a\u20e0";
        upperBStyle = "B\u20e0";
        lowerBStyle = "b\u20e0";
        upperCStyle = "C\u20e0";
        lowerCStyle = "c\u20e0";
        upperDStyle = "D\u20e0";
        lowerDStyle = "d\u20e0";
        upperEStyle = "E\u20e0";
        lowerEStyle = "e\u20e0";
        upperFStyle = "F\u20e0";
        lowerFStyle = "f\u20e0";
        upperGStyle = "G\u20e0";
        lowerGStyle = "g\u20e0";
        upperHStyle = "H\u20e0";
        lowerHStyle = "h\u20e0";
        upperIStyle = "I\u20e0";
        lowerIStyle = "i\u20e0";
        upperJStyle = "J\u20e0";
        lowerJStyle = "j\u20e0";
        upperKStyle = "K\u20e0";
        lowerKStyle = "k\u20e0";
        upperLStyle = "L\u20e0";
        lowerLStyle = "l\u20e0";
        upperMStyle = "M\u20e0";
        lowerMStyle = "m\u20e0";
        upperNStyle = "N\u20e0";
        lowerNStyle = "n\u20e0";
        upperOStyle = "O\u20e0";
        lowerOStyle = "o\u20e0";
        upperPStyle = "P\u20e0";
        lowerPStyle = "p\u20e0";
        upperQStyle = "Q\u20e0";
        lowerQStyle = "q\u20e0";
        upperRStyle = "R\u20e0";
        lowerRStyle = "r\u20e0";
        upperSStyle = "S\u20e0";
        lowerSStyle = "s\u20e0";
        upperTStyle = "T\u20e0";
        lowerTStyle = "t\u20e0";
        upperUStyle = "U\u20e0";
        lowerUStyle = "u\u20e0";
        upperVStyle = "V\u20e0";
        lowerVStyle = "v\u20e0";
        upperWStyle = "W\u20e0";
        lowerWStyle = "w\u20e0";
        upperXStyle = "X\u20e0";
        lowerXStyle = "x\u20e0";
        upperYStyle = "Y\u20e0";
        lowerYStyle = "y\u20e0";
        upperZStyle = "Z\u20e0";
        lowerZStyle = "z\u20e0";

    }

    /**
     * Converts the current input with whichever character table was applied last. The caller must
     * apply a style first, otherwise the result reflects the previous style's fields.
     */
    String getStyledInputText() {
        String originalText;

        // trim drops leading and trailing characters at or below a space, so empty or
        // whitespace-only input previews the word "Hello". Non-blank input is converted untrimmed:
        // "  hi " converts all five characters, and the spaces pass through unchanged.
        if (messageInput.getText().toString().trim().length() != 0) {
            originalText = messageInput.getText().toString();
        } else {
            originalText = "Hello";
        }

        // Rebuilt by string concatenation one character at a time, so the result length is the sum
        // of the table values used. For example, "Ab1!" under applyBoldStyle yields upperAStyle +
        // lowerBStyle + digit1Style + "!".
        String styledText = "";

        for (int i = 0; i < originalText.length(); i++) {
            // charAt yields single UTF-16 units. Each half of a two-unit character in the input,
            // such as an emoji, is looked up separately, matches no case, and comes back as is.
            // Appending both halves in order restores the original pair.
            styledText = styledText + convertCharacter(String.valueOf(originalText.charAt(i)));
        }

        return styledText;
    }

    /**
     * Wires up views, the two promo images, the back button, input touch handling, the list and
     * the text watcher, then fills the list once. The adapter is created before the final
     * refreshStyledTexts call, which depends on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancy_font);
        messageInput = findViewById(R.id.et_message);
        styleRecycler = findViewById(R.id.rv_fancy_text);

        // Promo image that is hidden or shown once, at creation, based on the conditions below; it
        // is not re-evaluated if the network or settings change later.
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // Four tests joined with ||, so any one hides the image: ads disabled, a null app id, an
        // empty app id, or no network. When all pass, Glide loads a drawable into the view and a
        // tap opens a custom tab.
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getAdmobappid() == null ||
                TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmobappid()) || !ScreenUtils.isNetworkAvailable(this)) {
            iconPredImg.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(R.drawable.pred_icon5).into(iconPredImg);
            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored app id string itself is passed to openCustomTab as the target.
                    GlobalMyApplication.openCustomTab(FancyFontActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmobappid());
                }
            });
        }

        // Second promo view under the same four hide conditions. Unlike iconPredImg, no image is
        // loaded here, so what it shows comes from its layout.
        ImageView nativePred1 = findViewById(R.id.nativePred1);
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getAdmobappid() == null ||
                TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmobappid()) || !ScreenUtils.isNetworkAvailable(this)) {
            nativePred1.setVisibility(View.GONE);
        } else {
            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMyApplication.openCustomTab(FancyFontActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmobappid());
                }
            });
        }

        // Back arrow delegates to the activity's normal back handling.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Lets the focused input scroll its own text instead of the parent.
        messageInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only a focused input claims the touch stream. When unfocused, the listener
                // changes nothing and returns false, so the parent can still intercept.
                if (messageInput.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        // A generic scroll action releases the parent again and consumes the
                        // event, so the input does not process it itself.
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                // Returning false leaves the EditText's own touch handling (cursor placement,
                // selection, text scrolling) in place.
                return false;
            }
        });

        layoutManager = new GridLayoutManager(this, 1);
        styleRecycler.setLayoutManager(layoutManager);
        // The adapter starts with the still-empty styledTexts list; the refreshStyledTexts call at
        // the end of onCreate supplies the first real rows.
        adapter = new StyleAdapter(this, styledTexts);
        styleRecycler.setAdapter(adapter);

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including programmatic text updates. Each keystroke
                // rebuilds all 34 rows and rebinds the visible list.
                refreshStyledTexts();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Initial fill. With an empty input this lists 34 "Hello" previews, which the copy and
        // share buttons refuse until the user types something.
        refreshStyledTexts();
    }

    public String convertCharacter(String characterToConvert) {

        if (characterToConvert.equals("A")) {
            return upperAStyle;
        } else if (characterToConvert.equals("B")) {
            return upperBStyle;
        } else if (characterToConvert.equals("C")) {
            return upperCStyle;
        } else if (characterToConvert.equals("D")) {
            return upperDStyle;
        } else if (characterToConvert.equals("E")) {
            return upperEStyle;
        } else if (characterToConvert.equals("F")) {
            return upperFStyle;
        } else if (characterToConvert.equals("G")) {
            return upperGStyle;
        } else if (characterToConvert.equals("H")) {
            return upperHStyle;
        } else if (characterToConvert.equals("I")) {
            return upperIStyle;
        } else if (characterToConvert.equals("J")) {
            return upperJStyle;
        } else if (characterToConvert.equals("K")) {
            return upperKStyle;
        } else if (characterToConvert.equals("L")) {
            return upperLStyle;
        } else if (characterToConvert.equals("M")) {
            return upperMStyle;
        } else if (characterToConvert.equals("N")) {
            return upperNStyle;
        } else if (characterToConvert.equals("O")) {
            return upperOStyle;
        } else if (characterToConvert.equals("P")) {
            return upperPStyle;
        } else if (characterToConvert.equals("Q")) {
            return upperQStyle;
        } else if (characterToConvert.equals("R")) {
            return upperRStyle;
        } else if (characterToConvert.equals("S")) {
            return upperSStyle;
        } else if (characterToConvert.equals("T")) {
            return upperTStyle;
        } else if (characterToConvert.equals("U")) {
            return upperUStyle;
        } else if (characterToConvert.equals("V")) {
            return upperVStyle;
        } else if (characterToConvert.equals("W")) {
            return upperWStyle;
        } else if (characterToConvert.equals("X")) {
            return upperXStyle;
        } else if (characterToConvert.equals("Y")) {
            return upperYStyle;
        } else if (characterToConvert.equals("Z")) {
            return upperZStyle;
        } else if (characterToConvert.equals("a")) {
            return lowerAStyle;
        } else if (characterToConvert.equals("b")) {
            return lowerBStyle;
        } else if (characterToConvert.equals("c")) {
            return lowerCStyle;
        } else if (characterToConvert.equals("d")) {
            return lowerDStyle;
        } else if (characterToConvert.equals("e")) {
            return lowerEStyle;
        } else if (characterToConvert.equals("f")) {
            return lowerFStyle;
        } else if (characterToConvert.equals("g")) {
            return lowerGStyle;
        } else if (characterToConvert.equals("h")) {
            return lowerHStyle;
        } else if (characterToConvert.equals("i")) {
            return lowerIStyle;
        } else if (characterToConvert.equals("j")) {
            return lowerJStyle;
        } else if (characterToConvert.equals("k")) {
            return lowerKStyle;
        } else if (characterToConvert.equals("l")) {
            return lowerLStyle;
        } else if (characterToConvert.equals("m")) {
            return lowerMStyle;
        } else if (characterToConvert.equals("n")) {
            return lowerNStyle;
        } else if (characterToConvert.equals("o")) {
            return lowerOStyle;
        } else if (characterToConvert.equals("p")) {
            return lowerPStyle;
        } else if (characterToConvert.equals("q")) {
            return lowerQStyle;
        } else if (characterToConvert.equals("r")) {
            return lowerRStyle;
        } else if (characterToConvert.equals("s")) {
            return lowerSStyle;
        } else if (characterToConvert.equals("t")) {
            return lowerTStyle;
        } else if (characterToConvert.equals("u")) {
            return lowerUStyle;
        } else if (characterToConvert.equals("v")) {
            return lowerVStyle;
        } else if (characterToConvert.equals("w")) {
            return lowerWStyle;
        } else if (characterToConvert.equals("x")) {
            return lowerXStyle;
        } else if (characterToConvert.equals("y")) {
            return lowerYStyle;
        } else if (characterToConvert.equals("z")) {
            return lowerZStyle;
        } else if (characterToConvert.equals("1")) {
            return digit1Style;
        } else if (characterToConvert.equals("2")) {
            return digit2Style;
        } else if (characterToConvert.equals("3")) {
            return digit3Style;
        } else if (characterToConvert.equals("4")) {
            return digit4Style;
        } else if (characterToConvert.equals("5")) {
            return digit5Style;
        } else if (characterToConvert.equals("6")) {
            return digit6Style;
        } else if (characterToConvert.equals("7")) {
            return digit7Style;
        } else if (characterToConvert.equals("8")) {
            return digit8Style;
        } else if (characterToConvert.equals("9")) {
            return digit9Style;
        } else if (characterToConvert.equals("0")) {
            return digit0Style;
        }

        // Anything outside the 62 mapped characters is returned unchanged, for example a space,
        // punctuation, accented letters, or either half of a two-unit character. A string longer
        // than one character matches no case and also comes back whole.
        return characterToConvert;
    }

    /**
     * Binds one converted string per row and attaches copy and share actions. As an inner class,
     * it reads the activity's messageInput and lastClickTime directly.
     */
    public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {

        Context context;

        /**
         * This initial list is replaced by the constructor argument, so the empty list created
         * here is not used once construction finishes.
         */
        ArrayList<String> items = new ArrayList<>();

        public StyleAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            // Stores the caller's list reference; it is not copied. Later updates arrive through
            // setItems.
            this.items = items;

        }

        @Override
        public int getItemCount() {
            // Row count equals the current list size: 0 before the first refresh and 34 after it.
            return items.size();
        }

        @Override
        public void onBindViewHolder(StyleViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // The row shows the stored converted string as is; no conversion happens at bind time.
            holder.styledText.setText(items.get(position));
            // A new listener is set on each bind, so the position it captures is the one from the
            // latest bind of this holder.
            holder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("WrongConstant")
                public void onClick(View v) {

                    // The keyboard is hidden before the copy check, so it closes even when the
                    // copy is refused.
                    StatusUtils.hideKeyboard(v, context);
                    // Checks the input box, not the row's text. Rows built from the "Hello"
                    // fallback therefore cannot be copied; the input shows an error instead.
                    if (messageInput.getText().toString().trim().length() != 0) {
                        StatusUtils.copyToClipboard(context, items.get(position));
                    } else {
                        messageInput.setError("Please Write a Message");
                    }
                }
            });

            // Share follows the same input check as copy but is rate-limited through the
            // activity-wide lastClickTime.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("WrongConstant")
                public void onClick(View v) {

                    // Ignores repeated taps within 1.3 seconds.
                    long now = System.currentTimeMillis();
                    // Example: a tap at 10,000 ms is accepted and recorded, a tap at 10,900 is
                    // ignored (900 < 1300), and one at 11,400 passes (1400 ≥ 1300). The first tap
                    // passes because the field starts at 0.
                    if (now - lastClickTime < 1300L) {
                        return;
                    }
                    // Only accepted taps update the timestamp, so ignored taps do not extend the
                    // window. With taps every 500 ms, those at 0 and 1500 pass.
                    lastClickTime = now;

                    StatusUtils.hideKeyboard(v, context);
                    // Non-blank input is required, mirroring the copy button. The shared text is
                    // the row's stored string, which was built from the input at the last refresh.
                    if (messageInput.getText().toString().trim().length() != 0) {
                        StatusUtils.shareText(context, items.get(position));
                    } else {
                        messageInput.setError("Please Write a Message");
                    }
                }
            });
        }

        @Override
        public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates one row layout per holder; RecyclerView reuses the holders as rows scroll.
            View itemView = LayoutInflater.from(context).inflate(R.layout.fancy_text_list, null);
            return new StyleViewHolder(itemView);
        }

        /**
         * Only replaces the reference and does not notify the RecyclerView. The caller must call
         * notifyDataSetChanged afterwards, as refreshStyledTexts does.
         */
        void setItems(ArrayList<String> input) {
            this.items = input;
        }

        /**
         * Caches the row's text view and its two buttons so binding does not repeat findViewById
         * on every bind.
         */
        public class StyleViewHolder extends RecyclerView.ViewHolder {

            TextView styledText;
            ImageView copyButton, shareButton;

            public StyleViewHolder(View itemView) {
                super(itemView);
                // The view IDs must exist in the row layout, or these fields stay null and binding
                // fails.
                styledText = itemView.findViewById(R.id.tv_style_text);
                copyButton = itemView.findViewById(R.id.iv_copy);
                shareButton = itemView.findViewById(R.id.iv_share);
            }
        }
    }
}
