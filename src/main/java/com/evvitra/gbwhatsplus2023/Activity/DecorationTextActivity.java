/*
 * Builds a text-decoration screen where the user types a message, picks one of 34 restyled
 * versions of it from a one-column list, and can wrap it with a left and a right ornament picked
 * from two three-column grids. Three tab labels switch which of the three RecyclerViews is
 * visible. On every text change, refreshFancyTextList runs each loadFancyStyleN loader in turn to
 * fill the shared glyph fields, converts the message through styleCharacter, and hands the 34
 * results to FancyTextAdapter. The three inner adapters write the chosen index and text back into
 * activity fields and rebuild the preview as left + fancy + right, which Copy and Share pass to
 * StatusUtils. onCreate also shows or hides two promotional images depending on app settings and
 * network state.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;
import app.util.StatusUtils;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import java.util.ArrayList;

/**
 * Selection state lives in activity fields rather than inside the adapters. Every adapter click,
 * every refresh and both buttons read and write the same leftSelectedText, fancySelectedText and
 * rightSelectedText trio, so a change to how one of them is set affects the preview, Copy and
 * Share together.
 */
public class DecorationTextActivity extends AppCompatActivity {

    /**
     * Created once in onCreate. FancyTextAdapter must exist before refreshFancyTextList first
     * runs, because that method ends by calling its setItems; calling refresh earlier would hit a
     * null field.
     */
    RightStyleAdapter rightStyleAdapter;
    FancyTextAdapter fancyTextAdapter;
    LeftStyleAdapter leftStyleAdapter;
    /**
     * Starts empty and only serves as the fancy adapter's first list. refreshFancyTextList assigns
     * a brand-new list to this field on each call instead of clearing it, then hands that list to
     * the adapter with setItems.
     */
    ArrayList<String> fancyTextList = new ArrayList();
    /**
     * Replaced in onCreate by the results of buildStyleList(true) and buildStyleList(false). The
     * adapters keep references to those returned lists, not to these initial empty instances,
     * which are simply dropped.
     */
    ArrayList<String> leftStyleList = new ArrayList();
    ArrayList<String> rightStyleList = new ArrayList();
    /**
     * The source text for every styled entry. convertMessage reads it directly each time, and its
     * text watcher is what triggers refreshFancyTextList.
     */
    EditText messageInput;
    TextView copyButton;
    TextView shareButton;
    TextView leftTab;
    /**
     * Holds the combined left + fancy + right string. Copy and Share send this view's current
     * text, not the three parts separately, so whatever was last written here is what leaves the
     * screen.
     */
    TextView previewText;
    TextView textStyleTab;
    TextView rightTab;
    RecyclerView leftStyleView;
    RecyclerView fancyTextView;
    RecyclerView rightStyleView;

    /**
     * The three chosen parts, concatenated in this order wherever the preview is rebuilt. Left and
     * right stay empty until a grid cell is tapped. The fancy part is filled when its selected row
     * is bound or tapped.
     */
    String leftSelectedText = "";
    String fancySelectedText = "";
    String rightSelectedText = "";
    /**
     * Time in milliseconds of the last share click that got past the 1300 ms guard. Starting at
     * zero means the first click always passes, since the current time is far larger than 1300.
     */
    private long lastShareClickTime = 0;

    /**
     * -1 can never equal an adapter position, which counts from 0, so no left or right cell is
     * highlighted at start. fancySelectedIndex starts at 0, so the first styled entry is
     * highlighted and feeds the preview as soon as it is bound.
     */
    int leftSelectedIndex = -1;
    int fancySelectedIndex = 0;
    int rightSelectedIndex = -1;

    /**
     * Shows only the right-ornament grid and gives its tab the selected background and white text,
     * resetting the other two tabs to the outline background and black text. The three select
     * methods share this pattern and differ only in which view and tab they favour, so adding a
     * fourth tab means updating all of them.
     */
    private void selectRightTab(View v) {
        // GONE rather than INVISIBLE lets the one visible list take the space the hidden ones
        // would otherwise hold.
        rightStyleView.setVisibility(View.VISIBLE);
        fancyTextView.setVisibility(View.GONE);
        leftStyleView.setVisibility(View.GONE);
        rightTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_selected));
        rightTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.white));
        textStyleTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
        textStyleTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
        leftTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
        leftTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
    }

    /**
     * Shows the single-column styled-text list and marks its tab as selected while the two
     * ornament tabs revert to the outline style.
     */
    private void selectTextStyleTab(View v) {
        rightStyleView.setVisibility(View.GONE);
        fancyTextView.setVisibility(View.VISIBLE);
        leftStyleView.setVisibility(View.GONE);
        textStyleTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_selected));
        textStyleTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.white));
        rightTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
        rightTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
        leftTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
        leftTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
    }

    /**
     * Shows the left-ornament grid and marks its tab, mirroring selectRightTab with the roles of
     * the left and right views swapped.
     */
    private void selectLeftTab(View v) {
        rightStyleView.setVisibility(View.GONE);
        fancyTextView.setVisibility(View.GONE);
        leftStyleView.setVisibility(View.VISIBLE);
        leftTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_selected));
        leftTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.white));
        rightTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
        rightTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
        textStyleTab.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
        textStyleTab.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
    }

    /**
     * Returns the ornament list for one side. Each if/else row picks the first variant when the
     * flag is true and the second when it is false. The 36 conditional rows come first, then 64
     * rows are added unconditionally, so each call yields 100 entries. Because both lists share
     * length and order, left row i and right row i come from the same pair for i below 36. For
     * example, index 3 is whichever side of the fourth conditional row the flag selects.
     */
    public static ArrayList<String> buildStyleList(boolean useAlternativeLeft) {
        ArrayList<String> result = new ArrayList<>();
        // Each if/else adds exactly one entry whatever the flag, so an entry's index is just its
        // order among these lines. Inserting or removing a row shifts both lists together and
        // keeps left and right paired.
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");

        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add("↫↫↫↫↫"); else result.add("↬↬↬↬↬");
        if (useAlternativeLeft) result.add(""); else result.add("");

        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");

        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add("➶➶➶➶➶"); else result.add("➷➷➷➷➷");
        if (useAlternativeLeft) result.add(""); else result.add("");

        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");

        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");

        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");

        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");

        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");
        if (useAlternativeLeft) result.add(""); else result.add("");


        // From here on entries do not depend on the flag, so the left and right lists are
        // identical from index 36 through 99.
        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");

        result.add("");
        result.add("");
        result.add("");
        result.add("");


        // A new list is built on every call, so the two calls in onCreate get separate instances
        // and tapping in one grid never touches the other's data.
        return result;
    }

    /**
     * Order matters here. Views are looked up before any listener or adapter uses them, the
     * adapters and layout managers are attached before refreshFancyTextList runs because it calls
     * fancyTextAdapter.setItems, and an explicit first refresh fills the styled list before the
     * user has typed anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration_text);

        // admob banner
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // The first promotional image is kept only when three conditions all hold: ads are not
        // disabled, getAdmobbanner returns a non-empty value, and a network connection is
        // available. Every other combination hides it with GONE, so it takes no layout space.
        if (!GlobalMyApplication.getInstance().isAdDisabled()) {
            if (GlobalMyApplication.getInstance().getAppDetails().getAdmobbanner() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmobbanner())) {
                if (ScreenUtils.isNetworkAvailable(DecorationTextActivity.this)) {
                    // Glide loads the bundled drawable into the image asynchronously. The click
                    // handler below reads the banner value again when tapped rather than capturing
                    // it now, so it opens whatever the app details hold at click time.
                    Glide.with(DecorationTextActivity.this).
                            load(R.drawable.pred_icon1).
                            into(iconPredImg);
                    iconPredImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the configured banner value in a custom tab, with this
                            // activity as the launching context.
                            GlobalMyApplication.openCustomTab(DecorationTextActivity.this, GlobalMyApplication.getInstance()
                                    .getAppDetails().getAdmobbanner());
                        }
                    });
                } else {
                    iconPredImg.setVisibility(View.GONE);
                }
            } else {
                iconPredImg.setVisibility(View.GONE);
            }
        } else {
            iconPredImg.setVisibility(View.GONE);
        }

        // Applies the same three checks as the first image. No image is loaded here, so the view
        // shows whatever the layout gives it, and only its click target is set.
        ImageView nativePred1 = findViewById(R.id.nativePred1);
        if (!GlobalMyApplication.getInstance().isAdDisabled()) {
            if (GlobalMyApplication.getInstance().getAppDetails().getAdmobbanner() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmobbanner())) {
                if (ScreenUtils.isNetworkAvailable(DecorationTextActivity.this)) {
                    nativePred1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GlobalMyApplication.openCustomTab(DecorationTextActivity.this, GlobalMyApplication.getInstance()
                                    .getAppDetails().getAdmobbanner());
                        }
                    });
                } else {
                    nativePred1.setVisibility(View.GONE);
                }
            } else {
                nativePred1.setVisibility(View.GONE);
            }
        } else {
            nativePred1.setVisibility(View.GONE);
        }

        // These IDs come from activity_decoration_text. If an ID were absent, the field would stay
        // null and the first call on it below would fail.
        rightStyleView = findViewById(R.id.rv_right_style);
        fancyTextView = findViewById(R.id.rv_fancy_text);
        leftStyleView = findViewById(R.id.rv_left_style);
        leftTab = findViewById(R.id.tv_left);
        textStyleTab = findViewById(R.id.tv_text_style);
        previewText = findViewById(R.id.tv_preview);
        shareButton = findViewById(R.id.tv_share);
        copyButton = findViewById(R.id.tv_copy);
        rightTab = findViewById(R.id.tv_right);
        messageInput = findViewById(R.id.et_message);

        // true builds the left list and false the right list. Both have 100 entries in matching
        // order, as worked out in buildStyleList.
        leftStyleList = buildStyleList(true);
        rightStyleList = buildStyleList(false);

        // Each tab only toggles visibility and styling. It does not reset the selection, so
        // choices made in a hidden list stay in the preview.
        rightTab.setOnClickListener(v -> selectRightTab(v));
        textStyleTab.setOnClickListener(v -> selectTextStyleTab(v));
        leftTab.setOnClickListener(v -> selectLeftTab(v));
        // The adapters keep the list references passed here. The left and right lists never change
        // afterwards, while the fancy adapter's list is swapped on every refresh through setItems.
        leftStyleAdapter = new LeftStyleAdapter(this, leftStyleList);
        fancyTextAdapter = new FancyTextAdapter(this, fancyTextList);
        rightStyleAdapter = new RightStyleAdapter(this, rightStyleList);
        // The ornament grids use three columns, so 100 entries fill 33 full rows plus a last row
        // holding one cell. The styled text gets a single column because each entry is a whole
        // message rather than a short ornament.
        rightStyleView.setLayoutManager(new GridLayoutManager(this, 3));
        fancyTextView.setLayoutManager(new GridLayoutManager(this, 1));
        leftStyleView.setLayoutManager(new GridLayoutManager(this, 3));


        rightStyleView.setAdapter(rightStyleAdapter);
        fancyTextView.setAdapter(fancyTextAdapter);
        leftStyleView.setAdapter(leftStyleAdapter);
        // The first refresh runs with whatever the input holds. An empty field makes
        // convertMessage return an empty string, giving 34 empty entries, so the list has its full
        // row count before any typing.
        refreshFancyTextList();

        // Every change to the text rebuilds all 34 styled strings from scratch. The work per
        // keystroke is the message length times 34 calls to styleCharacter.
        messageInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Runs after insertions, deletions and pastes alike. The list is always rebuilt
                // from the whole current text rather than patched for the edited range.
                refreshFancyTextList();
            }
        });

        // While the input has focus, the parent is asked not to intercept touches, so a drag
        // inside the field scrolls its text instead of the surrounding container. Without focus
        // the parent can intercept as usual.
        messageInput.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (messageInput.hasFocus()) {
                    // This request lasts for the current gesture and must be repeated for each
                    // one, which is why it is issued on every event while focused.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            // For a scroll action, interception is allowed again and the event is
                            // consumed here, so the EditText itself does not handle it.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                // Returning false leaves the EditText's own handling, such as cursor placement and
                // selection, in place for every other event.
                return false;
            }
        });

        // Uses the standard back handling, so leaving the screen behaves the same as the system
        // back action.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: a click within 1300 ms of the last accepted click is dropped. For
                // example, if a click is accepted at 10000 ms, a click at 10900 (difference 900)
                // is ignored and one at 11400 (difference 1400) is accepted. Ignored clicks do not
                // move the reference time, so repeated rapid taps cannot keep the guard locked.
                long time = System.currentTimeMillis();
                if (time - lastShareClickTime < 1300) {
                    return;
                }
                lastShareClickTime = time;
                // Readiness depends on the selected styled text, not on the preview, so ornaments
                // alone never enable sharing. With nothing styled and blank input, the field shows
                // an error and the handler stops. With text typed but no styled entry chosen, a
                // toast is shown and nothing is shared.
                if (fancySelectedText.trim().length() == 0) {
                    if (messageInput.getText().toString().trim().length() == 0) {
                        messageInput.setError("");
                        return;
                    }
                    Toast.makeText(DecorationTextActivity.this, "", Toast.LENGTH_SHORT).show();
                } else {
                    // Shares the whole preview, so the chosen left and right ornaments go out
                    // together with the styled text.
                    StatusUtils.shareText(DecorationTextActivity.this, previewText.getText().toString());
                }

            }
        });

        // Applies the same checks as Share but without the time guard, so each rapid tap copies
        // again.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fancySelectedText.trim().length() == 0) {
                    if (messageInput.getText().toString().trim().length() == 0) {
                        messageInput.setError("");
                        return;
                    }
                    Toast.makeText(DecorationTextActivity.this, "", Toast.LENGTH_SHORT).show();
                } else {
                    // Copies the full preview text, in the same form as Share sends it.
                    StatusUtils.copyToClipboard(DecorationTextActivity.this, previewText.getText().toString());
                }
            }
        });
        // Writes the initial combination using the same left + fancy + right order that every
        // adapter click uses, so the preview format is defined in one consistent way.
        previewText.setText(leftSelectedText + fancySelectedText + rightSelectedText);

    }

    // Each loadFancyStyleN fills the glyph table used for entry N of the fancy text list.
    void loadFancyStyle21() {
        // Called by refreshFancyTextList at index 21. It writes all 26 secondary and all 26
        // primary fields but leaves the extra fields alone, so for this entry they still hold what
        // loadFancyStyle15 wrote earlier in the same refresh.
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        // The primary fields are the ones styleCharacter checks first, so a key matched here hides
        // any equal key further down.
        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 22. It replaces both 26-field tables before convertMessage runs. Like most
     * loaders it does not touch the extra fields, which therefore keep loadFancyStyle15's values
     * during this refresh.
     */
    void loadFancyStyle22() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 26, with the same shape as the other non-extra loaders: 26 secondary
     * assignments followed by 26 primary ones, and nothing for the extra group.
     */
    void loadFancyStyle26() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 33, the last index the refresh loop reaches. Its tables therefore stay in
     * the fields after every refresh until the next one starts over at index 0.
     */
    void loadFancyStyle33() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

    }

    /**
     * Loader for entry 8. It sets the secondary and primary tables only, so the extra fields still
     * carry loadFancyStyle5's values while entry 8 is converted.
     */
    void loadFancyStyle8() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 0, the first one the refresh loop runs and the entry preselected by
     * fancySelectedIndex. It does not set the extra fields, so on any refresh after the first they
     * hold what the previous refresh's loadFancyStyle15 left.
     */
    void loadFancyStyle0() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 28. It overwrites both main tables completely, so nothing from the previous
     * style's primary or secondary fields leaks into this entry.
     */
    void loadFancyStyle28() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Shared primary glyph table, 26 fields, filled by whichever loader ran last and read by
     * styleCharacter. Because these are instance fields rather than per-style data, a loader and
     * the matching convertMessage call must run back to back, as refreshFancyTextList does.
     */
    String primaryGlyph0;
    String primaryGlyph1;
    String primaryGlyph2;
    String primaryGlyph3;
    String primaryGlyph4;
    String primaryGlyph5;
    String primaryGlyph6;
    String primaryGlyph7;
    String primaryGlyph8;
    String primaryGlyph9;
    String primaryGlyph10;
    String primaryGlyph11;
    String primaryGlyph12;
    String primaryGlyph13;
    String primaryGlyph14;
    String primaryGlyph15;
    String primaryGlyph16;
    String primaryGlyph17;
    String primaryGlyph18;
    String primaryGlyph19;
    String primaryGlyph20;
    String primaryGlyph21;
    String primaryGlyph22;
    String primaryGlyph23;
    String primaryGlyph24;
    String primaryGlyph25;

    /**
     * Shared secondary glyph table, 26 fields, checked by styleCharacter only after no primary key
     * matched.
     */
    String secondaryGlyph0;
    String secondaryGlyph1;
    String secondaryGlyph2;
    String secondaryGlyph3;
    String secondaryGlyph4;
    String secondaryGlyph5;
    String secondaryGlyph6;
    String secondaryGlyph7;
    String secondaryGlyph8;
    String secondaryGlyph9;
    String secondaryGlyph10;
    String secondaryGlyph11;
    String secondaryGlyph12;
    String secondaryGlyph13;
    String secondaryGlyph14;
    String secondaryGlyph15;
    String secondaryGlyph16;
    String secondaryGlyph17;
    String secondaryGlyph18;
    String secondaryGlyph19;
    String secondaryGlyph20;
    String secondaryGlyph21;
    String secondaryGlyph22;
    String secondaryGlyph23;
    String secondaryGlyph24;
    String secondaryGlyph25;

    /**
     * Loader for entry 6. It leaves the extra fields as loadFancyStyle5 set them.
     */
    void loadFancyStyle6() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

    }

    /**
     * Ten extra glyph fields. Only loadFancyStyle1, 2, 5, 11, 14 and 15 assign them, so every
     * other style reads the values left by the most recent of those six in call order.
     */
    String extraGlyph0;
    String extraGlyph1;
    String extraGlyph2;
    String extraGlyph3;
    String extraGlyph4;
    String extraGlyph5;
    String extraGlyph6;
    String extraGlyph7;
    String extraGlyph8;
    String extraGlyph9;

    /**
     * Loader for entry 2, one of the six that also fill the extra group. Entries 3 and 4 then
     * reuse these extra values because their loaders do not replace them.
     */
    void loadFancyStyle2() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

        // The extra group written here remains in force until loadFancyStyle5 runs at index 5.
        extraGlyph0 = "";
        extraGlyph1 = "";
        extraGlyph2 = "";
        extraGlyph3 = "";
        extraGlyph4 = "";
        extraGlyph5 = "";
        extraGlyph6 = "";
        extraGlyph7 = "";
        extraGlyph8 = "";
        extraGlyph9 = "";
    }

    /**
     * Loader for entry 13. It sets both main tables and inherits the extra fields from
     * loadFancyStyle11, which ran two indices earlier.
     */
    void loadFancyStyle13() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

    }

    /**
     * Loader for entry 11. It sets all three groups, and its extra values carry over into entries
     * 12 and 13.
     */
    void loadFancyStyle11() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

        extraGlyph0 = "";
        extraGlyph1 = "";
        extraGlyph2 = "";
        extraGlyph3 = "";
        extraGlyph4 = "";
        extraGlyph5 = "";
        extraGlyph6 = "";
        extraGlyph7 = "";
        extraGlyph8 = "";
        extraGlyph9 = "";
    }

    /**
     * Loader for entry 10. Only the main tables are set, and the extra fields are still the ones
     * from loadFancyStyle5.
     */
    void loadFancyStyle10() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 12. Its extra fields come from loadFancyStyle11 in the same refresh.
     */
    void loadFancyStyle12() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 32. It is the second-last loader called per refresh, and its extra fields
     * come from loadFancyStyle15.
     */
    void loadFancyStyle32() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 5. It sets all three groups, and its extra values serve entries 6 through
     * 10 until loadFancyStyle11 replaces them.
     */
    void loadFancyStyle5() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

        extraGlyph0 = "";
        extraGlyph1 = "";
        extraGlyph2 = "";
        extraGlyph3 = "";
        extraGlyph4 = "";
        extraGlyph5 = "";
        extraGlyph6 = "";
        extraGlyph7 = "";
        extraGlyph8 = "";
        extraGlyph9 = "";
    }

    /**
     * Loader for entry 31. It writes both 26-field tables and nothing else.
     */
    void loadFancyStyle31() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 3. It inherits the extra fields written by loadFancyStyle2 just before it.
     */
    void loadFancyStyle3() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 17. Only the primary and secondary tables change here.
     */
    void loadFancyStyle17() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 7. Its extra fields are those of loadFancyStyle5.
     */
    void loadFancyStyle7() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }


    /**
     * Loader for entry 27. It overwrites every primary and secondary field before its entry is
     * converted.
     */
    void loadFancyStyle27() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

    }

    /**
     * Loader for entry 14. It sets all three groups, and its extra values last only for entry 14
     * because loadFancyStyle15 replaces them at the next index.
     */
    void loadFancyStyle14() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

        extraGlyph0 = "";
        extraGlyph1 = "";
        extraGlyph2 = "";
        extraGlyph3 = "";
        extraGlyph4 = "";
        extraGlyph5 = "";
        extraGlyph6 = "";
        extraGlyph7 = "";
        extraGlyph8 = "";
        extraGlyph9 = "";
    }

    /**
     * Loader for entry 18. It leaves the extra group as loadFancyStyle15 set it.
     */
    void loadFancyStyle18() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 9. It sets the main tables only.
     */
    void loadFancyStyle9() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 4. Its extra fields are still loadFancyStyle2's values.
     */
    void loadFancyStyle4() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

    }

    /**
     * Loader for entry 15, the last loader that writes the extra group. Its extra values therefore
     * apply to entries 16 through 33 and, on the next refresh, to entry 0.
     */
    void loadFancyStyle15() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

        extraGlyph0 = "";
        extraGlyph1 = "";
        extraGlyph2 = "";
        extraGlyph3 = "";
        extraGlyph4 = "";
        extraGlyph5 = "";
        extraGlyph6 = "";
        extraGlyph7 = "";
        extraGlyph8 = "";
        extraGlyph9 = "";
    }

    /**
     * Loader for entry 23. It writes both main tables only.
     */
    void loadFancyStyle23() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Rebuilds the 34 styled versions of the message. For each index i from 0 to 33 the matching
     * loader overwrites the shared glyph fields, and convertMessage runs immediately after, so
     * entry i in the list is the message in style i. Running a loader without converting straight
     * away, or converting before loading, would style an entry with another style's tables.
     */
    void refreshFancyTextList() {
        // A fresh list rather than a cleared one, so the adapter keeps its previous complete list
        // until setItems swaps in the new one.
        fancyTextList = new ArrayList<>();

        // The bound of 34 must match the number of branches. An index without a branch would add
        // nothing and shift every later entry down one position, breaking the link between
        // fancySelectedIndex and the style it names.
        for (int i = 0; i < 34; i++) {
            if (i == 0) {
                loadFancyStyle0();
                fancyTextList.add(convertMessage());
            } else if (i == 1) {
                loadFancyStyle1();
                fancyTextList.add(convertMessage());
            } else if (i == 2) {
                loadFancyStyle2();
                fancyTextList.add(convertMessage());
            } else if (i == 3) {
                loadFancyStyle3();
                fancyTextList.add(convertMessage());
            } else if (i == 4) {
                loadFancyStyle4();
                fancyTextList.add(convertMessage());
            } else if (i == 5) {
                loadFancyStyle5();
                fancyTextList.add(convertMessage());
            } else if (i == 6) {
                loadFancyStyle6();
                fancyTextList.add(convertMessage());
            } else if (i == 7) {
                loadFancyStyle7();
                fancyTextList.add(convertMessage());
            } else if (i == 8) {
                loadFancyStyle8();
                fancyTextList.add(convertMessage());
            } else if (i == 9) {
                loadFancyStyle9();
                fancyTextList.add(convertMessage());
            } else if (i == 10) {
                loadFancyStyle10();
                fancyTextList.add(convertMessage());
            } else if (i == 11) {
                loadFancyStyle11();
                fancyTextList.add(convertMessage());
            } else if (i == 12) {
                loadFancyStyle12();
                fancyTextList.add(convertMessage());
            } else if (i == 13) {
                loadFancyStyle13();
                fancyTextList.add(convertMessage());
            } else if (i == 14) {
                loadFancyStyle14();
                fancyTextList.add(convertMessage());
            } else if (i == 15) {
                loadFancyStyle15();
                fancyTextList.add(convertMessage());
            } else if (i == 16) {
                loadFancyStyle16();
                fancyTextList.add(convertMessage());
            } else if (i == 17) {
                loadFancyStyle17();
                fancyTextList.add(convertMessage());
            } else if (i == 18) {
                loadFancyStyle18();
                fancyTextList.add(convertMessage());
            } else if (i == 19) {
                loadFancyStyle19();
                fancyTextList.add(convertMessage());
            } else if (i == 20) {
                loadFancyStyle20();
                fancyTextList.add(convertMessage());
            } else if (i == 21) {
                loadFancyStyle21();
                fancyTextList.add(convertMessage());
            } else if (i == 22) {
                loadFancyStyle22();
                fancyTextList.add(convertMessage());
            } else if (i == 23) {
                loadFancyStyle23();
                fancyTextList.add(convertMessage());
            } else if (i == 24) {
                loadFancyStyle24();
                fancyTextList.add(convertMessage());
            } else if (i == 25) {
                loadFancyStyle25();
                fancyTextList.add(convertMessage());
            } else if (i == 26) {
                loadFancyStyle26();
                fancyTextList.add(convertMessage());
            } else if (i == 27) {
                loadFancyStyle27();
                fancyTextList.add(convertMessage());
            } else if (i == 28) {
                loadFancyStyle28();
                fancyTextList.add(convertMessage());
            } else if (i == 29) {
                loadFancyStyle29();
                fancyTextList.add(convertMessage());
            } else if (i == 30) {
                loadFancyStyle30();
                fancyTextList.add(convertMessage());
            } else if (i == 31) {
                loadFancyStyle31();
                fancyTextList.add(convertMessage());
            } else if (i == 32) {
                loadFancyStyle32();
                fancyTextList.add(convertMessage());
            } else if (i == 33) {
                loadFancyStyle33();
                fancyTextList.add(convertMessage());
            }
        }
        // setItems replaces the adapter's list and rebinds every visible row. Rebinding the
        // selected row is what writes the freshly styled text into fancySelectedText and the
        // preview.
        fancyTextAdapter.setItems(fancyTextList);
    }

    /**
     * Loader for entry 16. It writes the main tables only.
     */
    void loadFancyStyle16() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 1. It also fills the extra group, which then holds only until
     * loadFancyStyle2 replaces it at index 2.
     */
    void loadFancyStyle1() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";

        extraGlyph0 = "";
        extraGlyph1 = "";
        extraGlyph2 = "";
        extraGlyph3 = "";
        extraGlyph4 = "";
        extraGlyph5 = "";
        extraGlyph6 = "";
        extraGlyph7 = "";
        extraGlyph8 = "";
        extraGlyph9 = "";

    }
    /**
     * Loader for entry 19. It sets 26 secondary and 26 primary fields.
     */
    void loadFancyStyle19() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 29. Its extra fields come from loadFancyStyle15.
     */
    void loadFancyStyle29() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 25. It sets the main tables only.
     */
    void loadFancyStyle25() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 30. It writes the same 52 fields as the other non-extra loaders.
     */
    void loadFancyStyle30() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Loader for entry 20. It sets the primary and secondary tables and leaves the extra group
     * alone.
     */
    void loadFancyStyle20() {
        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    // Maps one input character to its glyph in the currently loaded style; unmatched characters pass through.
    public String styleCharacter(String string) {
        // Checks run in a fixed order, primary then secondary then extra, and the first equal key
        // returns. A key listed in two groups therefore always maps to the earlier group's glyph.
        // The result depends entirely on which loader ran last, so calling this outside
        // refreshFancyTextList uses whatever style is still loaded.
        if (string.equals("")) return primaryGlyph0;
        if (string.equals("")) return primaryGlyph1;
        if (string.equals("")) return primaryGlyph2;
        if (string.equals("")) return primaryGlyph3;
        if (string.equals("")) return primaryGlyph4;
        if (string.equals("")) return primaryGlyph5;
        if (string.equals("")) return primaryGlyph6;
        if (string.equals("")) return primaryGlyph7;
        if (string.equals("")) return primaryGlyph8;
        if (string.equals("")) return primaryGlyph9;
        if (string.equals("")) return primaryGlyph10;
        if (string.equals("")) return primaryGlyph11;
        if (string.equals("")) return primaryGlyph12;
        if (string.equals("")) return primaryGlyph13;
        if (string.equals("")) return primaryGlyph14;
        if (string.equals("")) return primaryGlyph15;
        if (string.equals("")) return primaryGlyph16;
        if (string.equals("")) return primaryGlyph17;
        if (string.equals("")) return primaryGlyph18;
        if (string.equals("")) return primaryGlyph19;
        if (string.equals("")) return primaryGlyph20;
        if (string.equals("")) return primaryGlyph21;
        if (string.equals("")) return primaryGlyph22;
        if (string.equals("")) return primaryGlyph23;
        if (string.equals("")) return primaryGlyph24;
        if (string.equals("")) return primaryGlyph25;

        // Secondary keys are reached only when none of the 26 primary keys matched.
        if (string.equals("")) return secondaryGlyph0;
        if (string.equals("")) return secondaryGlyph1;
        if (string.equals("")) return secondaryGlyph2;
        if (string.equals("")) return secondaryGlyph3;
        if (string.equals("")) return secondaryGlyph4;
        if (string.equals("")) return secondaryGlyph5;
        if (string.equals("")) return secondaryGlyph6;
        if (string.equals("")) return secondaryGlyph7;
        if (string.equals("")) return secondaryGlyph8;
        if (string.equals("")) return secondaryGlyph9;
        if (string.equals("")) return secondaryGlyph10;
        if (string.equals("")) return secondaryGlyph11;
        if (string.equals("")) return secondaryGlyph12;
        if (string.equals("")) return secondaryGlyph13;
        if (string.equals("")) return secondaryGlyph14;
        if (string.equals("")) return secondaryGlyph15;
        if (string.equals("")) return secondaryGlyph16;
        if (string.equals("")) return secondaryGlyph17;
        if (string.equals("")) return secondaryGlyph18;
        if (string.equals("")) return secondaryGlyph19;
        if (string.equals("")) return secondaryGlyph20;
        if (string.equals("")) return secondaryGlyph21;
        if (string.equals("")) return secondaryGlyph22;
        if (string.equals("")) return secondaryGlyph23;
        if (string.equals("")) return secondaryGlyph24;
        if (string.equals("")) return secondaryGlyph25;

        // The extra group is checked as fields 1 through 9 first and field 0 last, so reordering
        // these lines changes which field a key reaches.
        if (string.equals("")) return extraGlyph1;
        if (string.equals("")) return extraGlyph2;
        if (string.equals("")) return extraGlyph3;
        if (string.equals("")) return extraGlyph4;
        if (string.equals("")) return extraGlyph5;
        if (string.equals("")) return extraGlyph6;
        if (string.equals("")) return extraGlyph7;
        if (string.equals("")) return extraGlyph8;
        if (string.equals("")) return extraGlyph9;
        if (string.equals("")) return extraGlyph0;

        // A character with no matching key is returned unchanged, so it appears as typed in every
        // style.
        return string;
    }



    /**
     * Produces the message in the currently loaded style by mapping it one char at a time through
     * styleCharacter and joining the results. Whitespace-only input gives an empty string, while
     * non-blank input is converted untrimmed, so its leading and trailing spaces survive. For
     * example, " hi " becomes styleCharacter(" ") + styleCharacter("h") + styleCharacter("i") +
     * styleCharacter(" ").
     */
    String convertMessage() {
        String message = messageInput.getText().toString().trim().length() != 0
                ? messageInput.getText().toString() : "";
        StringBuilder convertedMessage = new StringBuilder();

        // charAt walks UTF-16 code units, so a character outside the Basic Multilingual Plane,
        // such as many emoji, reaches styleCharacter as two separate halves. String.valueOf never
        // returns null here, so styleCharacter's equals calls are safe from a null argument.
        for (int i = 0; i < message.length(); i++) {
            String character = String.valueOf(message.charAt(i));
            convertedMessage.append(styleCharacter(character));
        }
        return convertedMessage.toString();
    }

    /**
     * Loader for entry 24. It writes both main tables, and its extra fields come from
     * loadFancyStyle15.
     */
    void loadFancyStyle24() {

        secondaryGlyph0 = "";
        secondaryGlyph1 = "";
        secondaryGlyph2 = "";
        secondaryGlyph3 = "";
        secondaryGlyph4 = "";
        secondaryGlyph5 = "";
        secondaryGlyph6 = "";
        secondaryGlyph7 = "";
        secondaryGlyph8 = "";
        secondaryGlyph9 = "";
        secondaryGlyph10 = "";
        secondaryGlyph11 = "";
        secondaryGlyph12 = "";
        secondaryGlyph13 = "";
        secondaryGlyph14 = "";
        secondaryGlyph15 = "";
        secondaryGlyph16 = "";
        secondaryGlyph17 = "";
        secondaryGlyph18 = "";
        secondaryGlyph19 = "";
        secondaryGlyph20 = "";
        secondaryGlyph21 = "";
        secondaryGlyph22 = "";
        secondaryGlyph23 = "";
        secondaryGlyph24 = "";
        secondaryGlyph25 = "";

        primaryGlyph0 = "";
        primaryGlyph1 = "";
        primaryGlyph2 = "";
        primaryGlyph3 = "";
        primaryGlyph4 = "";
        primaryGlyph5 = "";
        primaryGlyph6 = "";
        primaryGlyph7 = "";
        primaryGlyph8 = "";
        primaryGlyph9 = "";
        primaryGlyph10 = "";
        primaryGlyph11 = "";
        primaryGlyph12 = "";
        primaryGlyph13 = "";
        primaryGlyph14 = "";
        primaryGlyph15 = "";
        primaryGlyph16 = "";
        primaryGlyph17 = "";
        primaryGlyph18 = "";
        primaryGlyph19 = "";
        primaryGlyph20 = "";
        primaryGlyph21 = "";
        primaryGlyph22 = "";
        primaryGlyph23 = "";
        primaryGlyph24 = "";
        primaryGlyph25 = "";
    }

    /**
     * Grid adapter for left ornaments. The selection lives in the activity's leftSelectedIndex and
     * leftSelectedText, so this adapter reads the index at bind time and writes both fields on
     * click.
     */
    class LeftStyleAdapter extends RecyclerView.Adapter<LeftStyleAdapter.LeftStyleHolder> {
        ArrayList<String> items;
        Context context;


        /**
         * Keeps the given list by reference. Since buildStyleList's result is never modified
         * afterwards, the row count stays at 100.
         */
        public LeftStyleAdapter(Context context, ArrayList<String> list) {
            items = list;
            this.context = context;
        }

        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(LeftStyleHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The highlight is recomputed from the activity index on every bind, so a recycled
            // view cannot keep a stale selected background from the row it showed before.
            if (leftSelectedIndex == position) {
                holder.styleBackground.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_selected));
                holder.styleText.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.white));
            } else {
                holder.styleBackground.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
                holder.styleText.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
            }

            // The cell shows the ornament string itself, so what the user taps is exactly what
            // leftSelectedText will hold.
            holder.styleText.setText(items.get(position));

            // position is captured when the row is bound. It stays correct because this list never
            // changes after onCreate and every click triggers a full rebind that installs fresh
            // listeners.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftSelectedIndex = position;
                    leftSelectedText = items.get(leftSelectedIndex);
                    // Rebuilds the preview from all three parts, so changing the left ornament
                    // keeps the current styled text and right ornament.
                    previewText.setText(leftSelectedText + fancySelectedText + rightSelectedText);
                    // A full rebind returns the previously highlighted cell to the outline style
                    // and draws the new one as selected.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public LeftStyleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the item layout params from
            // the grid while leaving the attaching to RecyclerView.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.left_right_list, parent, false);
            return new LeftStyleHolder(view);
        }

        /**
         * Caches the two views each bind touches. All three adapters use the same left_right_list
         * layout and the same two IDs.
         */
        public class LeftStyleHolder extends RecyclerView.ViewHolder {
            TextView styleText;
            LinearLayout styleBackground;

            public LeftStyleHolder(View view) {
                super(view);
                styleText = view.findViewById(R.id.tv_quote);
                styleBackground = view.findViewById(R.id.ll_quote);
            }
        }
    }

    /**
     * Grid adapter for right ornaments, mirroring LeftStyleAdapter but reading and writing
     * rightSelectedIndex and rightSelectedText.
     */
    class RightStyleAdapter extends RecyclerView.Adapter<RightStyleAdapter.RightStyleHolder> {
        ArrayList<String> items;
        Context context;


        /**
         * Keeps the list from buildStyleList(false) by reference. Its 100 entries line up index
         * for index with the left list.
         */
        public RightStyleAdapter(Context context, ArrayList<String> list) {
            this.items = list;
            this.context = context;
        }

        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RightStyleHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Same highlight rule as the left grid: only the cell whose position equals
            // rightSelectedIndex is drawn selected, and at -1 none is.
            if (rightSelectedIndex == position) {
                holder.rightStyleText.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.white));
                holder.rightStyleBackground.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_selected));
            } else {
                holder.rightStyleText.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
                holder.rightStyleBackground.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
            }

            holder.rightStyleText.setText(items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores both the index and the text, so the preview can be rebuilt without
                    // looking the item up again.
                    rightSelectedIndex = position;
                    rightSelectedText = items.get(rightSelectedIndex);
                    previewText.setText(leftSelectedText + fancySelectedText + rightSelectedText);
                    // Rebinding every row clears the old highlight and draws the new one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public RightStyleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the same item layout and inflation as the left grid, so both ornament grids
            // look alike.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.left_right_list, parent, false);
            return new RightStyleHolder(view);
        }

        /**
         * Holds the text and background views of one right-ornament cell.
         */
        public class RightStyleHolder extends RecyclerView.ViewHolder {
            TextView rightStyleText;
            LinearLayout rightStyleBackground;

            public RightStyleHolder(View view) {
                super(view);
                rightStyleText = view.findViewById(R.id.tv_quote);
                rightStyleBackground = view.findViewById(R.id.ll_quote);
            }
        }
    }

    /**
     * Single-column adapter for the 34 styled messages. Unlike the ornament adapters, its list is
     * swapped on every text change through setItems, and its bind step also updates activity
     * state.
     */
    class FancyTextAdapter extends RecyclerView.Adapter<FancyTextAdapter.FancyTextHolder> {
        ArrayList<String> items;
        Context context;


        /**
         * The first list given here is the initial empty one; refreshFancyTextList replaces it
         * right after in onCreate.
         */
        public FancyTextAdapter(Context context, ArrayList<String> list) {
            items = list;
            this.context = context;
        }

        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(FancyTextHolder holder, @SuppressLint("RecyclerView") int position) {
            // Binding the selected row has a side effect: it copies that row's text into
            // fancySelectedText and rebuilds the preview. This is how typing updates the preview
            // without a new tap, because each refresh rebinds the rows with newly converted
            // strings.
            if (fancySelectedIndex == position) {

                // Writing here, not only on click, also makes the default index 0 fill the preview
                // as soon as the list first draws.
                fancySelectedText = items.get(position);
                previewText.setText(leftSelectedText + fancySelectedText + rightSelectedText);
                holder.fancyText.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.white));
                holder.fancyBackground.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_selected));
            } else {
                holder.fancyText.setTextColor(ContextCompat.getColor(DecorationTextActivity.this, R.color.black));
                holder.fancyBackground.setBackground(ContextCompat.getDrawable(DecorationTextActivity.this, R.drawable.bg_stroke));
            }

            holder.fancyText.setText(items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index stays valid across refreshes because every refresh produces
                    // exactly 34 entries in the same style order, so a chosen position keeps
                    // pointing at the same style as the text changes.
                    fancySelectedIndex = position;
                    fancySelectedText = items.get(fancySelectedIndex);
                    previewText.setText(leftSelectedText + fancySelectedText + rightSelectedText);
                    // A full rebind moves the highlight to the tapped row.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public FancyTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root means the item's root layout attributes from XML have no
            // parent to resolve against, which differs from the two ornament adapters that pass
            // the parent.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.left_right_list, null);
            return new FancyTextHolder(view);
        }

        /**
         * Replaces the list reference and rebinds everything. The caller passes a new list each
         * time, so the old one is no longer read here.
         */
        public void setItems(ArrayList<String> list) {
            items = list;
            notifyDataSetChanged();
        }

        /**
         * Holds the text and background views of one styled-message row.
         */
        public class FancyTextHolder extends RecyclerView.ViewHolder {
            TextView fancyText;
            LinearLayout fancyBackground;

            public FancyTextHolder(View view) {
                super(view);
                fancyText = view.findViewById(R.id.tv_quote);
                fancyBackground = view.findViewById(R.id.ll_quote);
            }
        }
    }
}
