/*
 * Settings screen that binds a version label, four action rows and two promo images. The promo
 * images are gated on configured links and network availability. Privacy, rate and share are
 * throttled by one shared lastClickTime, so a tap on any of them briefly blocks all three. How to
 * use is not throttled: it goes through ActionDispatcher, whose callback starts HowToUse1. Each
 * click is handled by a static helper that receives the activity as an argument, and the lambdas
 * in onCreate pass SettingActivity.this.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import ads.ActionDispatcher;

public final class SettingActivity extends AppCompatActivity {

    public TextView versionText;
    public LinearLayout privacyLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout shareLayout;
    public LinearLayout howToUseLayout;

    /**
     * Shared by openPrivacy, rateApp and shareApp. For example, privacy tapped at t=10000 blocks
     * share at t=11000 (a gap of 1000 < 1300) but allows it at t=11300. The field starts at 0, so
     * the first tap always passes.
     */
    private long lastClickTime;
    /**
     * The throttle window in milliseconds.
     */
    private final long clickIntervalMs = 1300;

    private static final void onBackClick(SettingActivity settingActivity, View view) {
        settingActivity.onBackPressed();
    }

    /**
     * Opens the getFbnative() link. onCreate attaches this handler only when that link is
     * non-empty.
     */
    private static final void onFbNativeClick(SettingActivity settingActivity, View view) {
        GlobalMyApplication.openCustomTab(settingActivity, GlobalMyApplication.getInstance().getAppDetails().getFbnative());
    }

    /**
     * Opens the getFbinter() link, gated the same way on getFbinter() in onCreate.
     */
    private static final void onFbInterClick(SettingActivity settingActivity, View view) {
        GlobalMyApplication.openCustomTab(settingActivity, GlobalMyApplication.getInstance().getAppDetails().getFbinter());
    }

    /**
     * Needs app details and a non-null privacy value. A privacy value that is empty after trimming counts as no
     * link and shows the toast.
     */
    private static final void openPrivacy(SettingActivity settingActivity, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps within clickIntervalMs of the previous one are ignored
        if (currentTimeMillis - settingActivity.lastClickTime >= settingActivity.clickIntervalMs) {
            settingActivity.lastClickTime = currentTimeMillis;
            boolean isBlank;
            try {
                if (GlobalMyApplication.getInstance().getAppDetails() != null) {
                    if (GlobalMyApplication.getInstance().getAppDetails().getPrivacy() != null) {
                        String privacy = GlobalMyApplication.getInstance().getAppDetails().getPrivacy();
                        if (privacy.trim().length() != 0) {
                            isBlank = false;
                        } else {
                            isBlank = true;
                        }
                        if (!isBlank) {
                            // Builds a VIEW intent for the parsed link with FLAG_ACTIVITY_NEW_TASK
                            // and first pins it to the com.android.chrome package.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalMyApplication.getInstance().getAppDetails().getPrivacy()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.android.chrome");
                            try {
                                settingActivity.startActivity(intent);
                                return;
                            } catch (ActivityNotFoundException e) {
                                // If the pinned package cannot handle the link, clearing it lets
                                // the system pick any handler. If that also fails, the exception
                                // reaches the outer catch and shows the toast.
                                intent.setPackage(null);
                                settingActivity.startActivity(intent);
                                return;
                            }
                        }
                    }
                    // Reached when the privacy value is null or empty after trimming.
                    Toast.makeText(settingActivity, "Unable to open", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached when getAppDetails() returns null.
                Toast.makeText(settingActivity, "Unable to open", Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e) {
                // Any other exception, such as one from the fallback startActivity, shows the same
                // toast.
                Toast.makeText(settingActivity, "Unable to open", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the store details URL for this app's package. For a package a.b the URL ends in
     * ?id=a.b. If no app can handle it, a toast is shown; other exceptions are dropped silently.
     * The throttle is the same one openPrivacy uses.
     */
    private static final void rateApp(SettingActivity settingActivity, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - settingActivity.lastClickTime >= settingActivity.clickIntervalMs) {
            settingActivity.lastClickTime = currentTimeMillis;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(settingActivity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(sb.toString()));
                settingActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(settingActivity, " unable to find market app", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends plain text through a chooser titled "Share Application". The subject is the app name
     * and the body is "Download <app name> app from   - " followed by the store URL for this
     * package. Any exception is dropped silently.
     */
    private static final void shareApp(SettingActivity settingActivity, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - settingActivity.lastClickTime >= settingActivity.clickIntervalMs) {
            settingActivity.lastClickTime = currentTimeMillis;
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, settingActivity.getResources().getString(R.string.app_name));
                StringBuilder sb = new StringBuilder();
                sb.append("Download ");
                sb.append(settingActivity.getResources().getString(R.string.app_name));
                sb.append(" app from   - https://play.google.com/store/apps/details?id=");
                sb.append(settingActivity.getPackageName());
                intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                settingActivity.startActivity(Intent.createChooser(intent, "Share Application"));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Not throttled. ActionDispatcher decides when the callback runs, and the callback starts
     * HowToUse1.
     */
    private static final void openHowToUse(SettingActivity settingActivity, View view) {
        ActionDispatcher.getInstance().dispatch(settingActivity, s -> {
            openHowToUseAfterAd(settingActivity, s);
        });
    }

    private static final void openHowToUseAfterAd(SettingActivity settingActivity, String s) {
        // Starts HowToUse1 with the boolean extra "imsettingup" set to true.
        settingActivity.startActivity(new Intent(settingActivity, HowToUse1.class).putExtra("imsettingup", true));
    }


    /**
     * onCreate stores the views through these setters and reads them back through these getters
     * when attaching listeners.
     */
    public final LinearLayout getHowToUseLayout() {
        return this.howToUseLayout;
    }

    public final LinearLayout getPrivacyLayout() {
        return this.privacyLayout;
    }

    public final LinearLayout getRateUsLayout() {
        return this.rateUsLayout;
    }

    public final LinearLayout getShareLayout() {
        return this.shareLayout;
    }

    public final TextView getVersionText() {
        return this.versionText;
    }

    public final void setVersionText(TextView textView) {
        this.versionText = textView;
    }

    public final void setPrivacyLayout(LinearLayout linearLayout) {
        this.privacyLayout = linearLayout;
    }

    public final void setRateUsLayout(LinearLayout linearLayout) {
        this.rateUsLayout = linearLayout;
    }


    public final void setShareLayout(LinearLayout linearLayout) {
        this.shareLayout = linearLayout;
    }

    public final void setHowToUseLayout(LinearLayout linearLayout) {
        this.howToUseLayout = linearLayout;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        // These throw ClassCastException if the ids are ever bound to views of other types.
        setVersionText(findViewById(R.id.tv_version));
        setPrivacyLayout(findViewById(R.id.ll_privacy));
        setRateUsLayout(findViewById(R.id.ll_rate_us));
        setShareLayout(findViewById(R.id.ll_share));

        setHowToUseLayout(findViewById(R.id.ll_hoe_to_use));

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            onBackClick(SettingActivity.this, v);
        });
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // The icon is loaded and linked only when isAdDisabled() is false, getFbnative() is
        // non-null and non-empty, and a network is available. Otherwise it is set to GONE.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getFbnative() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getFbnative()) && ScreenUtils.isNetworkAvailable(this)) {
            Glide.with(this).load(R.drawable.pred_icon6).into(iconPredImg);
            iconPredImg.setOnClickListener(v -> {
                onFbNativeClick(SettingActivity.this, v);
            });
        } else {
            iconPredImg.setVisibility(View.GONE);
        }

        ImageView nativePredImg;
        nativePredImg = findViewById(R.id.nativePred1);

        // This image is gated on getFbinter() rather than getFbnative(), matching the link its
        // click opens.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getFbinter() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getFbinter()) && ScreenUtils.isNetworkAvailable(this)) {
            nativePredImg.setOnClickListener(v -> {
                onFbInterClick(SettingActivity.this, v);
            });
        } else {
            nativePredImg.setVisibility(View.GONE);
        }
        // The version label is always the literal "9.0"; it is not read from package info.
        getVersionText().setText("9.0");
        // Each row forwards its click to the matching static helper. Privacy, rate and share then
        // share the throttle.
        getPrivacyLayout().setOnClickListener(v -> {
            openPrivacy(SettingActivity.this, v);
        });
        getRateUsLayout().setOnClickListener(v -> {
            rateApp(SettingActivity.this, v);
        });
        getShareLayout().setOnClickListener(v -> {
            shareApp(SettingActivity.this, v);
        });
        getHowToUseLayout().setOnClickListener(v -> {
            openHowToUse(SettingActivity.this, v);
        });

    }
}
