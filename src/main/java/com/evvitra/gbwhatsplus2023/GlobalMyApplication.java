/*
 * Holds app-wide state for the other classes: the singleton instance, a private preferences store,
 * and remote settings saved as JSON under "app_details" and parsed into AppsModelNin on each
 * getAppDetails call. The static helpers read those settings to answer ad and screen questions,
 * and fall back to fixed defaults when details are missing or a field is empty or malformed. It
 * also registers itself for activity lifecycle callbacks, which keep each activity's screen on and
 * track a foreground flag. onCreate must run before these helpers are used, since it sets instance
 * and prefs.
 */
package com.evvitra.gbwhatsplus2023;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.evvitra.gbwhatsplus2023.Model.AppsModelNin;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.multidex.MultiDex;

public class GlobalMyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate. Until then getInstance returns null, and the helpers' try blocks turn the
     * resulting exceptions into their defaults.
     */
    private static GlobalMyApplication instance;

    public static GlobalMyApplication getInstance() {
        return instance;
    }

    public static SharedPreferences prefs;
    public static boolean isStartupAdAllowed = true;

    public static boolean isInForeground = true;

    /**
     * True only when facebookadstatus equals "1", ignoring case. Null details, a null or empty
     * field, any other value, or an exception all give false. isAdmobAdEnabled applies the same
     * rule to admobadstatus.
     */
    public static boolean isFacebookAdEnabled() {
        try {
            AppsModelNin appsModelNin = getInstance().getAppDetails();
            if (appsModelNin == null)
                return false;
            if (appsModelNin.getFacebookadstatus() == null)
                return false;
            if (TextUtils.isEmpty(appsModelNin.getFacebookadstatus()))
                return false;
            if (!appsModelNin.getFacebookadstatus().equalsIgnoreCase("1"))
                return false;

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean isAdmobAdEnabled() {
        try {
            AppsModelNin appsModelNin = getInstance().getAppDetails();
            if (appsModelNin == null)
                return false;
            if (appsModelNin.getAdmobadstatus() == null)
                return false;
            if (TextUtils.isEmpty(appsModelNin.getAdmobadstatus()))
                return false;
            if (!appsModelNin.getAdmobadstatus().equalsIgnoreCase("1"))
                return false;

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Defaults to 3. A numeric counter field replaces it, so "5" gives 5; a non-numeric value
     * makes Integer.valueOf throw before the assignment, which keeps 3.
     */
    public static int getAdCounter() {
        int counter = 3;
        try {
            AppsModelNin appsModelNin = getInstance().getAppDetails();
            if (appsModelNin != null && appsModelNin.getCounter() != null && !TextUtils.isEmpty(appsModelNin.getCounter()))
                counter = Integer.valueOf(appsModelNin.getCounter());
        } catch (Exception e) {
        }
        return counter;
    }


    public static void openCustomTab(Activity activity, String url) {
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.white));
            CustomTabsIntent customTab = builder.build();
            customTab.launchUrl(activity, Uri.parse(url));
        } catch (Exception ex) {

        }
    }

    public static int getAppScreenNumber() {
        int number = 0;
        try {
            GlobalMyApplication app = GlobalMyApplication.getInstance();
            if (app != null && app.getAppDetails() != null && app.getAppDetails().getAppscreennumber() != null && !TextUtils.isEmpty(app.getAppDetails().getAppscreennumber())) {
                number = Integer.valueOf(app.getAppDetails().getAppscreennumber());
            }

        } catch (Exception ex) {

        }
        return number;
    }

    public static boolean isBackButtonScreenEnabled() {
        // Only a field that parses to exactly 1 enables this. A missing or unparsable value keeps
        // the default 2, and 2 or any other number returns false.
        int number = 2;
        try {
            AppsModelNin appsModelNin = getInstance().getAppDetails();
            if (appsModelNin != null && appsModelNin.getBackbuttonscreen() != null && !TextUtils.isEmpty(appsModelNin.getBackbuttonscreen()))
                number = Integer.valueOf(appsModelNin.getBackbuttonscreen());
        } catch (Exception e) {
        }
        if (number == 1) {
            return true;
        }
        return false;
    }

    /**
     * Starts disabled and is cleared only when adstatus is "1" in any case and admobinter is
     * non-empty; each empty branch leaves it true. isAdDisabled uses the same chain without the
     * admobinter test.
     */
    public boolean isInterstitialAdDisabled() {
        boolean isDisabled = true;

        if (getAppDetails() == null) {
        } else if (getAppDetails().getAdstatus() == null) {
        } else if (TextUtils.isEmpty(getAppDetails().getAdstatus())) {

        } else if (!getAppDetails().getAdstatus().equalsIgnoreCase("1")) {

        } else if (getAppDetails().getAdmobinter() == null) {

        } else if (TextUtils.isEmpty(getAppDetails().getAdmobinter())) {

        } else {
            isDisabled = false;
        }
        return isDisabled;
    }

    public boolean isAdDisabled() {
        boolean isDisabled = true;

        if (getAppDetails() == null) {
        } else if (getAppDetails().getAdstatus() == null) {
        } else if (TextUtils.isEmpty(getAppDetails().getAdstatus())) {

        } else if (!getAppDetails().getAdstatus().equalsIgnoreCase("1")) {

        } else {
            isDisabled = false;
        }
        return isDisabled;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded on platforms
        // without native multidex support.
        MultiDex.install(this);
    }

    /**
     * A new object is parsed on every call, so callers always see the latest saved details. A
     * parse failure, or prefs still being null, yields null.
     */
    public AppsModelNin getAppDetails() {
        try {
            return new Gson().fromJson(prefs.getString("app_details", ""), AppsModelNin.class);
        } catch (Exception ex) {
        }
        return null;
    }

    public void saveAppDetails(AppsModelNin appsModel) {
        try {
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // following getAppDetails sees the new details straight away.
            prefs.edit().putString("app_details", new Gson().toJson(appsModel)).apply();
        } catch (Exception ex) {

        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        isInForeground = true;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // When moving between activities, the old one pauses before the new one resumes, so the
        // flag is briefly false in between.
        isInForeground = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // If this fails, prefs stays null and getAppDetails returns null for the rest of the
            // process.
            prefs = getApplicationContext().getSharedPreferences("MyAdsPrefs",
                    Context.MODE_PRIVATE);

        } catch (Exception ex) {
        }
        registerActivityLifecycleCallbacks(this);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .build());

    }
}
