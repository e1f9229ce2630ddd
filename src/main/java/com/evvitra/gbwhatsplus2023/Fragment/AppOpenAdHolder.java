/*
 * Gives one shared holder through getInstance. initialize, request and showAd return at once
 * without touching any state, so timer and appOpenAd stay null unless a caller assigns them.
 */
package com.evvitra.gbwhatsplus2023.Fragment;

import android.app.Activity;

import ads.AdCountdownTimer;

/**
 * Stand-in for the other version's app-open ad holder: no ad is ever requested, so appOpenAd
 * stays null and nothing is shown.
 */
public class AppOpenAdHolder {
    public static boolean isShowing = false;
    public static int counter;
    private static final AppOpenAdHolder holder = new AppOpenAdHolder();

    public AdCountdownTimer timer;
    public Object appOpenAd;

    public static AppOpenAdHolder getInstance() {
        return holder;
    }

    public void initialize(Activity activity) {
    }

    public void request(Activity activity) {
    }

    public void showAd() {
    }
}
