/*
 * Final screen of a three-step tutorial. It binds the Finish, Previous and back controls, shows up
 * to three promo views that all open the admob2appname link, and decides where Finish leads. When
 * the launching intent carries imsettingup=true, Finish only closes HowToUse1, HowToUse2 and this
 * screen. Otherwise it may clear the first-run flag and pass navigation to ActionDispatcher as a
 * callback. That callback opens StartActivity or MainActivity, then closes this screen and both
 * earlier tutorial screens. Back and Previous both go through onBackPressed.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import app.util.ScreenUtils;
import app.util.StatusUtils;

import ads.ActionDispatcher;

public final class HowToUse3 extends AppCompatActivity {
    /**
     * These view references are bound in onCreate through the setters below, so the getters return
     * null if called before onCreate has run.
     */
    public ImageView ivBack;
    public LinearLayout llNext;
    public LinearLayout llPrevious;
    public TextView tvNext;
    public TextView tvSkip;
    /**
     * Holds a copy of the imsettingup extra, read at the end of onCreate; onNextClicked reads the
     * extra from the intent itself rather than from this field.
     */
    private boolean settingUp;

    /**
     * Click handler for the three promo views: each opens the admob2appname value from the app
     * details in a custom tab, so all three behave the same.
     */
    private static final void openPredIcon1Link(HowToUse3 activity, View it) {
        GlobalMyApplication.openCustomTab(activity, GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname());
    }

    private static final void openPredIcon2Link(HowToUse3 activity, View it) {
        GlobalMyApplication.openCustomTab(activity, GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname());
    }

    private static final void openNativePredLink(HowToUse3 activity, View it) {
        GlobalMyApplication.openCustomTab(activity, GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname());
    }

    /**
     * The back arrow and the Previous button both route through onBackPressed, so they leave this
     * screen exactly as the system back key does.
     */
    private static final void onBackClicked(HowToUse3 activity, View it) {
        activity.onBackPressed();
    }

    private static final void onPreviousClicked(HowToUse3 activity, View it) {
        activity.onBackPressed();
    }

    /**
     * Handles Finish for any AppCompatActivity by reading imsettingup from that activity's own
     * intent. False (also the default when the extra is absent) takes the navigation path; true
     * only closes the tutorial screens.
     */
    static final void onNextClicked(AppCompatActivity activity, View it) {
        if (!activity.getIntent().getBooleanExtra("imsettingup", false)) {
            if (GlobalMyApplication.isBackButtonScreenEnabled()) {
                // Marks first run as done only when the back-button screen option is enabled;
                // otherwise the stored flag is left unchanged.
                StatusUtils.setFirstRun(activity, false);
            }
            // A screen number of 1 or more routes through StartActivity, and 0 or less goes
            // straight to MainActivity; for example, 2 opens StartActivity. The chosen route runs
            // as a callback given to ActionDispatcher, and the target ignores the String it
            // receives.
            if (GlobalMyApplication.getAppScreenNumber() >= 1) {
                ActionDispatcher.getInstance().dispatch(activity, s -> navigateToStart(activity, s));
            } else {
                ActionDispatcher.getInstance().dispatch(activity, s -> navigateToMain(activity, s));
            }
        } else {
            // Close the earlier tutorial screens; they may already be gone
            try {
                HowToUse1.companion.getInstance().finish();
                HowToUse2.companion.getInstance().finish();
            } catch (Exception exception) {

            }

            // Only the tutorial activities are finished and nothing new is started, so the user
            // returns to whatever launched the tutorial.
            activity.finish();
        }
    }

    /**
     * Starts the target before finishing this screen and the earlier tutorial screens, so the back
     * stack no longer holds any tutorial step. Any exception from the two finish calls is ignored,
     * because this screen has already been finished by then.
     */
    private static final void navigateToStart(AppCompatActivity activity, String s) {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
        try {
            HowToUse1.companion.getInstance().finish();
            HowToUse2.companion.getInstance().finish();
        } catch (Exception exception) {

        }

    }

    /**
     * Follows the same sequence as navigateToStart, but the destination is MainActivity.
     */
    private static final void navigateToMain(AppCompatActivity activity, String s) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        try {
            HowToUse1.companion.getInstance().finish();
            HowToUse2.companion.getInstance().finish();
        } catch (Exception exception) {

        }

    }

    public final ImageView getIvBack() {
        return this.ivBack;
    }

    public final LinearLayout getLlNext() {
        return this.llNext;
    }

    public final LinearLayout getLlPrevious() {
        return this.llPrevious;
    }

    public final TextView getTvNext() {
        return this.tvNext;
    }

    public final TextView getTvSkip() {
        return this.tvSkip;
    }

    public final void setIvBack(ImageView imageView) {
        this.ivBack = imageView;
    }

    public final void setLlNext(LinearLayout linearLayout) {
        this.llNext = linearLayout;
    }

    public final void setLlPrevious(LinearLayout linearLayout) {
        this.llPrevious = linearLayout;
    }

    public final void setTvNext(TextView textView) {
        this.tvNext = textView;
    }

    public final void setTvSkip(TextView textView) {
        this.tvSkip = textView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use3);
        setTvNext(findViewById(R.id.tv_next));
        setLlNext(findViewById(R.id.ll_next));
        setLlPrevious(findViewById(R.id.ll_previous));
        setTvSkip(findViewById(R.id.tv_skip));
        setIvBack(findViewById(R.id.iv_back));
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // Both promo icons share one drawable; nativePred1 gets no image here, only a click
        // listener.
        Integer predIcon = R.drawable.pred_icon1;
        // The promo icon is shown only when ads are not disabled, admob2appname is non-empty and a
        // network is available. Otherwise it is set to GONE. All three promo views open the
        // same admob2appname link.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname()) && ScreenUtils.isNetworkAvailable(this)) {
            Glide.with(this).load(predIcon).into(iconPredImg);
            iconPredImg.setOnClickListener((it) -> openPredIcon1Link(this, it));
        } else {
            iconPredImg.setVisibility(View.GONE);
        }
        ImageView iconPredImg2 = findViewById(R.id.iconPredImg2);
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname()) && ScreenUtils.isNetworkAvailable(this)) {
            Glide.with(this).load(predIcon).into(iconPredImg2);
            iconPredImg2.setOnClickListener((it) -> openPredIcon2Link(this, it));
        } else {
            iconPredImg2.setVisibility(View.GONE);
        }
        ImageView nativePred1 = findViewById(R.id.nativePred1);
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2appname()) && ScreenUtils.isNetworkAvailable(this)) {
            nativePred1.setOnClickListener((it) -> openNativePredLink(this, it));
        } else {
            nativePred1.setVisibility(View.GONE);
        }
        this.settingUp = getIntent().getBooleanExtra("imsettingup", false);
        // The Skip link is hidden and the Next label becomes Finish, because Next on this screen
        // ends the tutorial instead of moving to another step.
        getTvSkip().setVisibility(View.GONE);
        getIvBack().setOnClickListener((it) -> onBackClicked(this, it));
        getLlPrevious().setOnClickListener((it) -> onPreviousClicked(this, it));
        getTvNext().setText("Finish");
        getLlNext().setOnClickListener((it) -> onNextClicked(this, it));
    }
}
