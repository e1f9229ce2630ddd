/*
 * Routes each of the four tool buttons through ActionDispatcher.getInstance().dispatch with a
 * callback. The callback starts EmptyMessageActivity, TextToPlayActivity, TextToEmojiActivity or
 * TextRepeaterActivity, so each screen opens only when the dispatcher calls back. Two promo images
 * are gated as on the other screens: here iconPredImg uses the admob3native value and nativePred1
 * the admob3reward value. The menu icon acts as back.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import ads.ActionDispatcher;
import app.util.ScreenUtils;

/**
 * Menu screen that opens the text tools, each through ActionDispatcher.dispatch.
 */
public class TextToolsActivity extends AppCompatActivity {

    /**
     * Each icon field is used only to attach its click handler at the end of onCreate.
     */
    ImageView emptyMessageIcon;
    ImageView textToPlayIcon;
    ImageView textToEmojiIcon;
    ImageView textRepeaterIcon;

    /**
     * The String from the dispatch callback is ignored; only the start of the activity matters.
     */
    private void openEmptyMessage(String str) {
        startActivity(new Intent(this, EmptyMessageActivity.class));
    }

    private void onEmptyMessageClick(View view) {
        // EmptyMessageActivity opens only if dispatch calls this callback.
        ActionDispatcher.getInstance().dispatch(this, str -> openEmptyMessage(str));
    }

    /**
     * As with openEmptyMessage, the String argument is ignored.
     */
    private void openTextToPlay(String str) {
        startActivity(new Intent(this, TextToPlayActivity.class));
    }

    /**
     * Hands the start of TextToPlayActivity to the dispatcher; whether and when it runs depends on
     * dispatch invoking the callback.
     */
    private void onTextToPlayClick(View view) {
        ActionDispatcher.getInstance().dispatch(this, str -> openTextToPlay(str));
    }

    private void openTextToEmoji(String str) {
        startActivity(new Intent(this, TextToEmojiActivity.class));
    }

    private void onTextToEmojiClick(View view) {
        // Same dispatcher handoff, for TextToEmojiActivity.
        ActionDispatcher.getInstance().dispatch(this, str -> openTextToEmoji(str));
    }

    private void openTextRepeater(String str) {
        startActivity(new Intent(this, TextRepeaterActivity.class));
    }

    private void onTextRepeaterClick(View view) {
        // Same dispatcher handoff, for TextRepeaterActivity.
        ActionDispatcher.getInstance().dispatch(this, str -> openTextRepeater(str));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_tools);
        // The icons are looked up before the click handlers at the end of onCreate are attached to
        // them.
        emptyMessageIcon = findViewById(R.id.ll_empty_message);
        textToPlayIcon = findViewById(R.id.ll_text_play);
        textToEmojiIcon = findViewById(R.id.ll_text_to_emoji);
        textRepeaterIcon = findViewById(R.id.ll_text_repeater);

        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // Hidden when ads are disabled, admob3native is null or empty, or there is no network.
        // Otherwise Glide loads pred_icon5, and a tap opens admob3native in a custom tab.
        if (GlobalMyApplication.getInstance().isAdDisabled() ||
                GlobalMyApplication.getInstance().getAppDetails().getAdmob3native() == null ||
                TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3native()) ||
                !ScreenUtils.isNetworkAvailable(TextToolsActivity.this)) {

            iconPredImg.setVisibility(View.GONE);

        } else {
            Glide.with(this).
                    load(R.drawable.pred_icon5).
                    into(iconPredImg);

            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(TextToolsActivity.this,
                            GlobalMyApplication.getInstance().getAppDetails().getAdmob3native());
                }
            });
        }

        ImageView nativePred1 = findViewById(R.id.nativePred1);
        // Gated on admob3reward rather than the value used for the image above, so either view can
        // show without the other. This view only gets a click listener.
        if (GlobalMyApplication.getInstance().isAdDisabled() ||
                GlobalMyApplication.getInstance().getAppDetails().getAdmob3reward() == null ||
                TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3reward()) ||
                !ScreenUtils.isNetworkAvailable(TextToolsActivity.this)) {

            nativePred1.setVisibility(View.GONE);

        } else {

            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(TextToolsActivity.this,
                            GlobalMyApplication.getInstance().getAppDetails().getAdmob3reward());
                }
            });
        }

        // The iv_menu icon acts as a back button on this screen.
        findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each icon click goes through the dispatcher before its activity opens.
        emptyMessageIcon.setOnClickListener(this::onEmptyMessageClick);
        textToPlayIcon.setOnClickListener(this::onTextToPlayClick);
        textToEmojiIcon.setOnClickListener(this::onTextToEmojiClick);
        textRepeaterIcon.setOnClickListener(this::onTextRepeaterClick);
    }
}
