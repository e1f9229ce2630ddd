/*
 * Every static entry point here has no effect except showAdIfAvailable. That method calls the
 * listener's setonclosedappopenlistener synchronously before returning, so a null listener throws
 * NullPointerException. The constructor ignores its application.
 */
package com.evvitra.gbwhatsplus2023.commonss;

import android.app.Activity;
import android.app.Application;

import com.evvitra.gbwhatsplus2023.MyVersionToolApplication;

/**
 * Stand-in for the other version's app-open ad manager: no ad is ever fetched or shown, so the
 * closed listener runs at once.
 */
public class OpennineVersionManager {
    public static Activity runningActivity;
    public static boolean flagFromWithoutSplashOpenApp = false;

    public OpennineVersionManager(Application application) {
    }

    public static void showAdIfAvailable(MyVersionToolApplication.OnAppOpenClosedListener listener) {
        listener.setonclosedappopenlistener();
    }

    public static void fetchAppOpen() {
    }

    public static void fetchAppopenReward() {
    }
}
