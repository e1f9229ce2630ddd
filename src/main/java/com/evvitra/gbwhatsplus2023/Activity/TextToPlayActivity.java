/*
 * Turns the typed text into one of three variants, flipped, reversed, or reversed then flipped,
 * and shows it in previewText for copying or sharing. Each mode button restyles all three buttons
 * so only it looks selected, then recomputes the preview from the current input. Typing clears the
 * preview, so copy and share show an "operation" toast until a mode is tapped again. Flipping maps
 * each character through two parallel strings, sourceChars and flipTable. onCreate wires the
 * listeners, styles flip as selected and runs the flip once.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import app.util.ScreenUtils;
import app.util.StatusUtils;

public class TextToPlayActivity extends AppCompatActivity {

    EditText inputText;
    ImageView shareIcon, copyIcon;
    TextView previewText;
    TextView reverseFlipText;
    TextView reverseText;
    TextView flipText;
    /**
     * Output characters, read by the index a character has in sourceChars. The two strings must
     * stay aligned position by position, so an edit to one needs the matching edit to the other.
     */
    String flipTable = " 0\u0196\u1105\u0190\u3123\u03db9\u312586\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez\u2200\ua4ed\u03fd\u15e1\u018e\u15b5\u2141HI\u148b\ua4d8\u2142\ua7fdNO\u0500\ua779\ua4e4S\ua4d5\u0548\u0245\u03faX\u2144Z\u00bf\u00a1\u02d9'";
    /**
     * Lookup alphabet for flipText. Index 0 is a space, '0' to '9' are 1 to 10 and 'a' is 11.
     * Uppercase and lowercase letters have separate entries.
     */
    String sourceChars = " 0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ?!.,";
    /**
     * Millisecond time of the last accepted share tap. Only the share button reads it, so copy is
     * not throttled.
     */
    private long lastClickTime = 0;

    /**
     * Styles reverse-flip as selected (bg_selected, white text) and the other two as unselected
     * (bg_stroke, black text), then refreshes the preview. The View parameter only lets the method
     * serve as a click listener.
     */
    private void selectReverseFlip(View view) {
        reverseFlipText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_selected));
        reverseFlipText.setTextColor(ContextCompat.getColor(this, R.color.white));
        reverseText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke));
        reverseText.setTextColor(ContextCompat.getColor(this, R.color.black));
        flipText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke));
        flipText.setTextColor(ContextCompat.getColor(this, R.color.black));
        updatePreviewReverseFlip();
    }

    /**
     * Same styling pattern, with reverse selected.
     */
    private void selectReverse(View view) {
        reverseText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_selected));
        reverseText.setTextColor(ContextCompat.getColor(this, R.color.white));
        reverseFlipText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke));
        reverseFlipText.setTextColor(ContextCompat.getColor(this, R.color.black));
        flipText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke));
        flipText.setTextColor(ContextCompat.getColor(this, R.color.black));
        updatePreviewReverse();
    }

    /**
     * Same styling pattern, with flip selected.
     */
    private void selectFlip(View view) {
        flipText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_selected));
        flipText.setTextColor(ContextCompat.getColor(this, R.color.white));
        reverseFlipText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke));
        reverseFlipText.setTextColor(ContextCompat.getColor(this, R.color.black));
        reverseText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke));
        reverseText.setTextColor(ContextCompat.getColor(this, R.color.black));
        updatePreviewFlip();
    }

    /**
     * Requires a non-empty raw input but flips the trimmed text. Input of only spaces therefore
     * passes the check and leaves an empty preview.
     */
    private void updatePreviewFlip() {
        if (!inputText.getText().toString().isEmpty()) {
            previewText.setText(flipText(inputText.getText().toString().trim()));
        } else {
            inputText.setError("Enter Text !");
        }
    }

    private void updatePreviewReverseFlip() {
        if (!inputText.getText().toString().isEmpty()) {
            // Reverses the trimmed text before flipping. For example, "ab" becomes "ba", and the
            // output is flipTable.charAt(12) followed by flipTable.charAt(11).
            previewText.setText(flipText(new StringBuilder(inputText.getText().toString().trim()).reverse().toString()));
        } else {
            inputText.setError("Enter Text !");
        }
    }

    private void updatePreviewReverse() {
        if (!inputText.getText().toString().isEmpty()) {
            // Shows the trimmed text reversed without mapping. StringBuilder.reverse keeps
            // surrogate pairs together.
            previewText.setText(new StringBuilder(inputText.getText().toString().trim()).reverse());
        } else {
            inputText.setError("Enter Text !");
        }
    }

    // Maps each character to the upside-down one at the same index; unknown characters map to index 0
    public String flipText(String text) {
        StringBuilder fliptext = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int flipIndex = 0;
            // Linear search for the character's index in sourceChars. flipIndex follows j, and
            // running past the end resets it to 0. Matching is exact, so each character costs up
            // to sourceChars.length() comparisons.
            int j = 0;
            while (true) {
                if (j >= sourceChars.length()) {
                    flipIndex = 0;
                    break;
                } else if (text.charAt(i) == sourceChars.charAt(j)) {
                    flipIndex = j;
                    break;
                } else {
                    j++;
                    flipIndex = j;
                }
            }
            // Unknown characters produce the same output as a space, since a space sits at index 0
            // of sourceChars.
            fliptext.append(flipTable.charAt(flipIndex));
        }
        return fliptext.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_play);

        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // Promo gating keyed on the admob3interstitial value: the image is hidden when ads are
        // disabled, the value is null or empty, or there is no network. Otherwise Glide loads
        // pred_icon4, and a tap opens the value in a custom tab.
        if (GlobalMyApplication.getInstance().isAdDisabled() ||
                GlobalMyApplication.getInstance().getAppDetails().getAdmob3interstitial() == null ||
                TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3interstitial()) ||
                !ScreenUtils.isNetworkAvailable(TextToPlayActivity.this)) {

            iconPredImg.setVisibility(View.GONE);

        } else {
            Glide.with(this).
                    load(R.drawable.pred_icon4).
                    into(iconPredImg);

            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(TextToPlayActivity.this,
                            GlobalMyApplication.getInstance().getAppDetails().getAdmob3interstitial());
                }
            });
        }

        ImageView nativePred1 = findViewById(R.id.nativePred1);
        // Same condition; this view only gets the click listener.
        if (GlobalMyApplication.getInstance().isAdDisabled() ||
                GlobalMyApplication.getInstance().getAppDetails().getAdmob3interstitial() == null ||
                TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3interstitial()) ||
                !ScreenUtils.isNetworkAvailable(TextToPlayActivity.this)) {

            nativePred1.setVisibility(View.GONE);

        } else {

            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(TextToPlayActivity.this,
                            GlobalMyApplication.getInstance().getAppDetails().getAdmob3interstitial());
                }
            });
        }

        inputText = findViewById(R.id.et_text);
        shareIcon = findViewById(R.id.iv_share);
        copyIcon = findViewById(R.id.iv_copy);
        previewText = findViewById(R.id.tv_preview);
        reverseFlipText = findViewById(R.id.tv_reverse_flip_text);
        reverseText = findViewById(R.id.tv_reverse_text);
        flipText = findViewById(R.id.tv_flip_text);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Binds the three select methods. Elsewhere in this class, flipText(...) calls the method
        // while flipText.set... acts on the TextView field, because Java keeps field and method
        // names apart.
        reverseFlipText.setOnClickListener(this::selectReverseFlip);
        reverseText.setOnClickListener(this::selectReverse);
        flipText.setOnClickListener(this::selectFlip);
        // An edited input empties the preview, so no result of the old text is copied or shared.
        inputText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                previewText.setText("");
            }

            public void afterTextChanged(Editable editable) {
            }
        });
        copyIcon.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Copy and share send previewText as last computed from the current input; with no
                // operation chosen since the last edit it is empty.
                if (inputText.getText().toString().length() == 0) {
                    inputText.setError("Enter text !");
                } else if (previewText.getText().toString().length() > 0) {
                    StatusUtils.copyToClipboard(TextToPlayActivity.this, previewText.getText().toString());
                } else {
                    Toast.makeText(TextToPlayActivity.this, "Please select operation!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        shareIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A second share tap within 700 ms of the last accepted one is ignored.
                long currentClickTime = System.currentTimeMillis();
                if (currentClickTime - lastClickTime < 700) {
                    return;
                }
                lastClickTime = currentClickTime;

                // Empty input gets an error. Otherwise a non-empty preview is shared, and an empty
                // one, left by an edit since the last mode tap, shows a toast.
                if (inputText.getText().toString().length() == 0) {
                    inputText.setError("Enter text !");
                } else if (previewText.getText().toString().length() > 0) {
                    StatusUtils.shareText(TextToPlayActivity.this, previewText.getText().toString());
                } else {
                    Toast.makeText(TextToPlayActivity.this, "Please select operation!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts with flip styled as selected but, unlike selectFlip, does not set any text
        // colors. updatePreviewFlip then either fills the preview or, with an empty input, sets
        // the error.
        flipText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_selected));
        reverseFlipText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke));
        reverseText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke));
        updatePreviewFlip();
    }
}
