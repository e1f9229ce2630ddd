/*
 * Builds a repeated message from the typed text, an optional extra text and a count, and lets it
 * be copied or shared. onCreate finds the views, wires the listeners and shows or hides two promo
 * images. Tapping a row layout flips its checkbox, and the generate button calls
 * generateRepeatedText. That method validates the inputs and writes the result into previewText.
 * Copy and share read previewText back, so they send whatever the last generation produced. The
 * count watcher keeps the count at 250 or less by clearing larger values, and onResume clears
 * focus from all three inputs.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class TextRepeaterActivity extends AppCompatActivity {

    LinearLayout previewLayout;
    LinearLayout copyShareLayout;
    LinearLayout otherTextLayout;
    LinearLayout newLineCheckLayout;
    LinearLayout spaceCheckLayout;
    TextView shareText;
    TextView copyText;
    TextView previewText;
    TextView generateText;
    EditText otherTextInput;
    EditText countInput;
    EditText messageInput;
    CheckBox newLineCheckBox;
    CheckBox spaceCheckBox;
    CheckBox otherCheckBox;
    /**
     * Time in milliseconds of the last accepted copy or share tap. Both buttons read and write it,
     * so a tap on either one also blocks the other for the next 1300 ms.
     */
    private long lastClickTime = 0;

    /**
     * Hides the soft keyboard using the window token of the focused view, or of a new unattached
     * View when nothing has focus. Any exception is swallowed. Copy and share use this method,
     * while the generate button uses StatusUtils.hideKeyboard.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Click handler for the extra-text row; the View parameter only lets it fit
     * View.OnClickListener. It flips the checkbox and shows or hides otherTextInput to match.
     * setChecked also fires the checkbox's change listener, which sets the same visibility, so
     * both paths agree.
     */
    private void toggleOtherText(View view) {
        if (otherCheckBox.isChecked()) {
            otherCheckBox.setChecked(false);
            otherTextInput.setVisibility(View.GONE);
        } else {
            otherCheckBox.setChecked(true);
            otherTextInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the new-line checkbox when its row is tapped. generateRepeatedText reads the checkbox
     * state only when it runs, so nothing is recomputed here.
     */
    private void toggleNewLine(View view) {
        if (newLineCheckBox.isChecked()) {
            newLineCheckBox.setChecked(false);
        } else {
            newLineCheckBox.setChecked(true);
        }
    }

    /**
     * Same as toggleNewLine, for the space checkbox.
     */
    private void toggleSpace(View view) {
        if (spaceCheckBox.isChecked()) {
            spaceCheckBox.setChecked(false);
        } else {
            spaceCheckBox.setChecked(true);
        }
    }

    /**
     * Validates the inputs and builds the text repeated noOfsTimes times. It writes the result to
     * previewText and also passes it to StatusUtils.shareText when shareAfterGenerating is true.
     * An empty count field leaves noOfsTimes at 0, which gets the count error. A failed check only
     * sets an error on the field and leaves the earlier preview unchanged.
     */
    void generateRepeatedText(boolean shareAfterGenerating) {
        int noOfsTimes = 0;
        if (countInput.getText().toString().trim().length() != 0) {
            noOfsTimes = Integer.parseInt(countInput.getText().toString());
        }

        // Emptiness is judged on trimmed text, but the untrimmed text is what gets repeated.
        // Leading or trailing spaces the user typed therefore appear in every copy.
        int textLength = messageInput.getText().toString().trim().length();
        int otherTextLength = otherTextInput.getText().toString().trim().length();

        // Checks run in order: message first, then count, then the extra text inside the else.
        // Only the first problem found gets an error.
        if (textLength == 0) {
            messageInput.setError("Write Message to Generate");
        } else if (noOfsTimes == 0) {
            countInput.setError("Count must be between 0 to 250");
        } else {
            String repeatedText = "";
            if (otherCheckBox.isChecked()) {
                // Only the error is set here; the previous preview and copy/share rows stay as
                // they are.
                if (otherTextLength == 0) {
                    otherTextInput.setError("Write Message to Generate");
                    return;
                } else {
                    repeatedText = "";
                    // Example with message "hi", extra "yo" and count 2. Space and new line give "
                    // hi yo\n hi yo\n". Space only gives " hi yo  hi yo ". New line only gives "
                    // hiyo\n hiyo\n". Neither gives "hiyohiyo".
                    for (int i = 0; i < noOfsTimes; i++) {
                        if (spaceCheckBox.isChecked() && newLineCheckBox.isChecked()) {
                            repeatedText = repeatedText + " " + messageInput.getText().toString() + " " + otherTextInput.getText().toString() + "\n";
                        } else if (spaceCheckBox.isChecked()) {
                            repeatedText = repeatedText + " " + messageInput.getText().toString() + " " + otherTextInput.getText().toString() + " ";
                        } else if (newLineCheckBox.isChecked()) {
                            repeatedText = repeatedText + " " + messageInput.getText().toString() + otherTextInput.getText().toString() + "\n";
                        } else {
                            repeatedText = repeatedText + messageInput.getText().toString() + otherTextInput.getText().toString();
                        }
                    }
                }
            } else {
                repeatedText = "";
                // The same four layouts without the extra text. For "hi" with count 3 and only
                // space checked, each pass adds " hi ", giving " hi  hi  hi ".
                for (int i = 0; i < noOfsTimes; i++) {
                    if (spaceCheckBox.isChecked() && newLineCheckBox.isChecked()) {
                        repeatedText = repeatedText + " " + messageInput.getText().toString() + " \n";
                    } else if (spaceCheckBox.isChecked()) {
                        repeatedText = repeatedText + " " + messageInput.getText().toString() + " ";
                    } else if (newLineCheckBox.isChecked()) {
                        repeatedText = repeatedText + " " + messageInput.getText().toString() + "\n";
                    } else {
                        repeatedText = repeatedText + messageInput.getText().toString();
                    }
                }
            }
            // The preview and copy/share rows are shown first. The trimmed check then hides the
            // preview again if the result is blank. That happens with a negative count, which
            // passes the zero check but runs the loop zero times and leaves repeatedText empty.
            previewText.setText(repeatedText);
            previewLayout.setVisibility(View.VISIBLE);
            copyShareLayout.setVisibility(View.VISIBLE);
            if (previewText.getText().toString().trim().length() == 0) {
                previewLayout.setVisibility(View.GONE);
            } else {
                previewLayout.setVisibility(View.VISIBLE);
            }
            // Sharing uses the freshly built string rather than previewText, though both hold the
            // same value at this point.
            if (shareAfterGenerating) {
                StatusUtils.shareText(this, repeatedText);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeater);

        // The promo image is hidden when ads are disabled, the admob3appid value is null or empty,
        // or there is no network. Otherwise Glide loads pred_icon2 into it, and a tap opens that
        // same value through GlobalMyApplication.openCustomTab.
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        if (GlobalMyApplication.getInstance().isAdDisabled() ||
                GlobalMyApplication.getInstance().getAppDetails().getAdmob3appid() == null ||
                TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3appid()) ||
                !ScreenUtils.isNetworkAvailable(TextRepeaterActivity.this)) {

            iconPredImg.setVisibility(View.GONE);

        } else {
            Glide.with(this).
                    load(R.drawable.pred_icon2).
                    into(iconPredImg);

            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(TextRepeaterActivity.this,
                            GlobalMyApplication.getInstance().getAppDetails().getAdmob3appid());
                }
            });
        }

        // Same condition as above, but this view only gets a click listener; no image is loaded
        // into it here.
        ImageView nativePred1 = findViewById(R.id.nativePred1);
        if (GlobalMyApplication.getInstance().isAdDisabled() ||
                GlobalMyApplication.getInstance().getAppDetails().getAdmob3appid() == null ||
                TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3appid()) ||
                !ScreenUtils.isNetworkAvailable(TextRepeaterActivity.this)) {

            nativePred1.setVisibility(View.GONE);

        } else {

            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(TextRepeaterActivity.this,
                            GlobalMyApplication.getInstance().getAppDetails().getAdmob3appid());
                }
            });
        }

        // These lookups must come before the listeners below, which use the fields, and before
        // onResume, which clears focus on three of them.
        previewLayout = findViewById(R.id.ll_preview);
        copyShareLayout = findViewById(R.id.ll_copy_share);
        shareText = findViewById(R.id.tv_share);
        copyText = findViewById(R.id.tv_copy);
        previewText = findViewById(R.id.tv_preview);
        generateText = findViewById(R.id.tv_generate);
        otherTextLayout = findViewById(R.id.ll_other_text);
        newLineCheckLayout = findViewById(R.id.ll_check_new_line);
        spaceCheckLayout = findViewById(R.id.ll_check_space);

        otherTextInput = findViewById(R.id.et_other_text);
        countInput = findViewById(R.id.et_count);
        messageInput = findViewById(R.id.et_message);

        spaceCheckBox = findViewById(R.id.cb_checked_space);
        newLineCheckBox = findViewById(R.id.cb_check_next_line);
        otherCheckBox = findViewById(R.id.cb_check_other);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Let the focused input scroll on its own instead of the parent intercepting the touch
        messageInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (messageInput.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // A scroll action gives interception back to the parent and consumes the event.
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        // Same focus and scroll handling as messageInput, applied to the extra-text field.
        otherTextInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (otherTextInput.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        countInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Counts of 251 or more are rejected: the error is shown, the field is emptied and the
            // generate button is made unclickable. setText("") re-enters this watcher, where
            // parsing the empty string throws and is caught, so the button stays unclickable until
            // a count of 250 or less is typed. Example: typing "300" clears the field, and typing
            // "25" afterwards restores clicks. Empty or non-numeric text also lands in the catch
            // and leaves clickability as it was.
            public void afterTextChanged(Editable editable) {
                try {
                    if (Integer.parseInt(countInput.getText().toString()) >= 251) {
                        countInput.setError("limit 250");
                        countInput.setText("");
                        generateText.setClickable(false);
                        return;
                    }
                    generateText.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Hides the keyboard, then generates without sharing. Sharing happens separately, through
        // the share button and previewText.
        generateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StatusUtils.hideKeyboard(view, TextRepeaterActivity.this);
                generateRepeatedText(false);
            }
        });
        // Keeps otherTextInput visible exactly while the checkbox is checked, whether the box
        // itself or its row was tapped.
        otherCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    otherTextInput.setVisibility(View.VISIBLE);
                } else {
                    otherTextInput.setVisibility(View.GONE);
                }
            }
        });
        otherTextLayout.setOnClickListener(this::toggleOtherText);
        newLineCheckLayout.setOnClickListener(this::toggleNewLine);
        spaceCheckLayout.setOnClickListener(this::toggleSpace);
        copyText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                long currentClickTime = System.currentTimeMillis();
                // A tap within 1300 ms of the last accepted copy or share tap returns at once,
                // because lastClickTime is shared with the share button.
                if (currentClickTime - lastClickTime < 1300) {
                    return;
                }
                lastClickTime = currentClickTime;

                hideKeyboard(TextRepeaterActivity.this);
                // Copies previewText as it stands, which is the result of the last successful
                // generation.
                StatusUtils.copyToClipboard(TextRepeaterActivity.this, previewText.getText().toString());
            }
        });
        shareText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                long currentClickTime = System.currentTimeMillis();
                // Same 1300 ms throttle as copy, through the same lastClickTime.
                if (currentClickTime - lastClickTime < 1300) {
                    return;
                }
                lastClickTime = currentClickTime;

                hideKeyboard(TextRepeaterActivity.this);
                StatusUtils.shareText(TextRepeaterActivity.this, previewText.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops focus from all three inputs each time the screen resumes, so their touch listeners
        // see hasFocus() as false until one is focused again. Exceptions are ignored.
        try {
            otherTextInput.clearFocus();
            countInput.clearFocus();
            messageInput.clearFocus();
        } catch (Exception unused) {

        }
    }

}
