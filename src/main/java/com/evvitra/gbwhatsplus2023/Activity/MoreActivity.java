/*
 * Secondary tool menu, opened from MainActivity's More tools tile. Each of its four tiles opens a
 * text tool through an ActionDispatcher callback. Two promo views open the admob2appid link when
 * ads are enabled and a network is available. The iv_menu view acts as a back button here, whereas
 * in MainActivity it opens settings.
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

import app.util.ScreenUtils;

import ads.ActionDispatcher;

public class MoreActivity extends AppCompatActivity {
    ImageView llEmoticon;
    ImageView llFancyText;
    ImageView llQuotes;
    ImageView llTextDecorator;

    /**
     * Navigation target passed as a callback to ActionDispatcher. It ignores the String it
     * receives and starts its activity without finishing this one, so back returns here.
     */
    private void openDecorationText(String str) {
        startActivity(new Intent(this, DecorationTextActivity.class));
    }

    private void onTextDecoratorClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openDecorationText(s));
    }

    private void openFancyFont(String str) {
        startActivity(new Intent(this, FancyFontActivity.class));
    }

    private void onFancyTextClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openFancyFont(s));
    }

    private void openEmoticonActivity(String str) {
        startActivity(new Intent(this, EmoticonActivity.class));
    }

    private void onEmoticonClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openEmoticonActivity(s));
    }

    private void openQuotesTypeActivity(String str) {
        startActivity(new Intent(this, SelectQuotesTypeActivity.class));
    }

    private void onQuotesClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openQuotesTypeActivity(s));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        this.llTextDecorator = findViewById(R.id.ll_text_decorator);
        this.llFancyText = findViewById(R.id.ll_fancy_text);
        this.llEmoticon = findViewById(R.id.ll_emoticon);
        this.llQuotes = findViewById(R.id.ll_quotes);
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // Both promo views need ads not disabled, a non-empty admob2appid and an available
        // network. Otherwise each is set to GONE. The same admob2appid value is the link
        // opened in a custom tab.
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getAdmob2appid() == null || TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2appid()) || !ScreenUtils.isNetworkAvailable(this)) {
            iconPredImg.setVisibility(View.GONE);
        } else {
            // Only iconPredImg gets an image through Glide; nativePred1 receives just the click
            // listener.
            Glide.with(this).load(R.drawable.pred_icon2).into(iconPredImg);
            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(MoreActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2appid());
                }
            });
        }
        ImageView nativePred1 = findViewById(R.id.nativePred1);
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getAdmob2appid() == null || TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2appid()) || !ScreenUtils.isNetworkAvailable(this)) {
            nativePred1.setVisibility(View.GONE);
        } else {
            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(MoreActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2appid());
                }
            });
        }
        this.llTextDecorator.setOnClickListener(v -> onTextDecoratorClicked(v));
        // Here iv_menu calls onBackPressed and returns to the screen below, instead of opening
        // settings as MainActivity's iv_menu does.
        findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreActivity.this.onBackPressed();
            }
        });
        this.llFancyText.setOnClickListener(v -> onFancyTextClicked(v));
        this.llEmoticon.setOnClickListener(v -> onEmoticonClicked(v));
        this.llQuotes.setOnClickListener(v -> onQuotesClicked(v));
    }
}
