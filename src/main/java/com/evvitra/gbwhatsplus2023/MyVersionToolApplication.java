/*
 * Application subclass that holds process-wide state: the shared preferences, a Retrofit client
 * built on first request, and app-detail and promoted-app data stored as Gson JSON strings.
 * onCreate must run first: it opens prefs and sets instance, which every getSaved method and the
 * static counter getters depend on. Values derived from the saved AppsModelNin detail fall back to
 * fixed defaults, or to unavailable, when the detail is missing, empty or unparseable. Activity
 * lifecycle callbacks keep OpennineVersionManager.runningActivity pointing at the current
 * activity, and a process-start observer asks that manager to show an app-open ad.
 */
package com.evvitra.gbwhatsplus2023;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evvitra.gbwhatsplus2023.Fragment.AppOpenAdHolder;
import com.evvitra.gbwhatsplus2023.Model.ModelToolAdd;
import com.evvitra.gbwhatsplus2023.Model.AppsModelNin;
import com.evvitra.gbwhatsplus2023.commonss.OpennineVersionManager;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import decoder.StringDecoder;

public class MyVersionToolApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, so getInstance returns null before then.
     */
    public static MyVersionToolApplication instance;
    /**
     * True from an activity resume until the next pause; it starts true.
     */
    public static boolean isResumed = true;
    public static OpennineVersionManager versionManager;
    static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    static Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Read in onStart to decide whether an app-open ad may be requested; this class never changes
     * it.
     */
    public static boolean showAppOpenAd = true;
    private static Retrofit retrofit = null;
    public static SharedPreferences prefs;
    public static final String versionKey = StringDecoder.decode(7473722547696852741L);

    private static final String appDetailKey = StringDecoder.decode(7473722599236460293L);
    private static final String adListKey = StringDecoder.decode(7473722650776067845L);

    public static MyVersionToolApplication getInstance(){
        return instance;
    }

    /**
     * Parses the counter string from the saved detail. The default of 3 is kept when the detail or
     * the field is missing or empty, and also when anything throws: a value of "abc" makes
     * Integer.valueOf throw NumberFormatException, which is caught, and the result is 3.
     */
    public static int getCounter() {
        int counter = 3;
        try {
            AppsModelNin appDetail = getInstance().getSavedAppDetail();
            if (appDetail != null && appDetail.getCounter() != null && !TextUtils.isEmpty(appDetail.getCounter())) {
                counter = Integer.valueOf(appDetail.getCounter());
            }
            return counter;
        } catch (Exception unused) {
            return counter;
        }
    }

    /**
     * Same parsing and fallback as getCounter, with a default of 2, read from the admob3counter
     * field.
     */
    public static int getAdmob3Counter() {
        int counter = 2;
        try {
            AppsModelNin appDetail = getInstance().getSavedAppDetail();
            if (appDetail != null && appDetail.getAdmob3counter() != null && !TextUtils.isEmpty(appDetail.getAdmob3counter())) {
                counter = Integer.valueOf(appDetail.getAdmob3counter());
            }
            return counter;
        } catch (Exception unused) {
            return counter;
        }
    }

    public static Retrofit getRetrofit() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies of every request and response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(httpLoggingInterceptor);

        // The client is built only once and then reused
        if (retrofit == null) {
            retrofit =
                    new Retrofit.Builder().baseUrl(StringDecoder.decode(7473722813984825093L)).addConverterFactory(GsonConverterFactory.create(gson))

                            .client(httpClientBuilder.build()).build();

        }
        return retrofit;
    }

    /**
     * Same parsing and fallback as getCounter, with a default of 2, read from the back-button
     * screen field.
     */
    public static int getBackButtonScreenCount() {
        int counter = 2;
        try {
            AppsModelNin appDetail = getInstance().getSavedAppDetail();
            if (appDetail != null && appDetail.getBackbuttonscreen() != null && !TextUtils.isEmpty(appDetail.getBackbuttonscreen())) {
                counter = Integer.valueOf(appDetail.getBackbuttonscreen());
            }
            return counter;
        } catch (Exception unused) {
            return counter;
        }
    }

    /**
     * Returns true for a missing detail, a null or empty status, or any status that does not match
     * the one reference string, compared ignoring case.
     */
    public boolean isAdStatusInactive() {
        if (getSavedAppDetail() == null) {
            return true;
        }
        if (getSavedAppDetail().getAdstatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getSavedAppDetail().getAdstatus())) {
            return true;
        }

        return !getSavedAppDetail().getAdstatus().equalsIgnoreCase(StringDecoder.decode(7473722844049596165L));
    }

    /**
     * Checks run in order and the first one that fails returns true: detail present, status
     * non-empty, status not equal to one string (case-sensitive) and equal to another (ignoring
     * case), then a non-empty admobnew id. Only when every check passes does this return false.
     */
    public boolean isAdmobNewUnavailable() {

        if (getSavedAppDetail() == null) {
            return true;
        }
        if (getSavedAppDetail().getAdstatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getSavedAppDetail().getAdstatus())) {
            return true;
        }
        if (getSavedAppDetail().getAdstatus().equals(StringDecoder.decode(7473722826869726981L))) {
            return true;
        }
        if (!getSavedAppDetail().getAdstatus().equalsIgnoreCase(StringDecoder.decode(7473722822574759685L))) {
            return true;
        }
        if (getSavedAppDetail().getAdmobnew() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getSavedAppDetail().getAdmobnew())) {
            return true;
        }

        return false;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads secondary dex files on platforms without native multidex support,
        // so it has to run here, before onCreate touches other classes.
        MultiDex.install(this);
    }

    /**
     * After the same status checks, the ad counts as available when either the admobinter id or
     * the admob2interstitial id is non-empty; only both empty returns true.
     */
    public boolean isAdmobInterstitialUnavailable() {
        if (getSavedAppDetail() == null) {
            return true;
        }
        if (getSavedAppDetail().getAdstatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getSavedAppDetail().getAdstatus())) {
            return true;
        }
        if (!getSavedAppDetail().getAdstatus().equalsIgnoreCase(StringDecoder.decode(7473722835459661573L))) {
            return true;
        }
        if (getSavedAppDetail().getAdmobinter() == null || TextUtils.isEmpty(getSavedAppDetail().getAdmobinter())) {
            return getSavedAppDetail().getAdmob2interstitial() == null || TextUtils.isEmpty(getSavedAppDetail().getAdmob2interstitial());
        }
        return false;
    }

    /**
     * Same ordered checks as isAdmobNewUnavailable, but the final requirement is a non-empty
     * admob2appopen id.
     */
    public boolean isAdmobAppOpenUnavailable() {
        if (getSavedAppDetail() == null) {
            return true;
        }
        if (getSavedAppDetail().getAdstatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getSavedAppDetail().getAdstatus())) {
            return true;
        }
        if (getSavedAppDetail().getAdstatus().equals(StringDecoder.decode(7473722856934498053L))) {
            return true;
        }
        if (!getSavedAppDetail().getAdstatus().equalsIgnoreCase(StringDecoder.decode(7473722852639530757L))) {
            return true;
        }
        if (getSavedAppDetail().getAdmob2appopen() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getSavedAppDetail().getAdmob2appopen())) {
            return true;
        }
        return false;
    }

    /**
     * Any exception, including prefs still being null before onCreate, yields null rather than
     * throwing; MoreApActivity treats that null as no data.
     */
    public ArrayList<ModelToolAdd> getSavedAdList() {
        try {
            return new Gson().fromJson(prefs.getString(StringDecoder.decode(7473722964308680453L), StringDecoder.decode(7473722912769072901L)), new TypeToken<ArrayList<ModelToolAdd>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each call parses the stored JSON again into a new AppsModelNin, so the availability checks
     * above parse it once per getter call; any failure yields null.
     */
    public AppsModelNin getSavedAppDetail() {
        try {
            return new Gson().fromJson(prefs.getString(StringDecoder.decode(7473723071682862853L), StringDecoder.decode(7473723020143255301L)), AppsModelNin.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void initVersionManager() {
        versionManager = new OpennineVersionManager(this);
    }

    /**
     * Serialises the whole list to JSON and writes it with apply, which saves asynchronously;
     * errors are swallowed.
     */
    public void saveAdList(ArrayList<ModelToolAdd> adList) {
        try {
            prefs.edit().putString(StringDecoder.decode(7473722908474105605L), new Gson().toJson(adList)).apply();
        } catch (Exception unused) {
        }
    }

    /**
     * Unlike saveAdList, exceptions here reach the caller.
     */
    public void saveAppDetail(AppsModelNin appDetail) {
        prefs.edit().putString(StringDecoder.decode(7473723015848288005L), new Gson().toJson(appDetail)).apply();
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Started and resumed events also set this, so the field follows whichever activity most
        // recently entered one of those states.
        OpennineVersionManager.runningActivity = activity;
    }

    /**
     * Clears the reference when the activity it holds is destroyed. It stays null until another
     * activity starts or resumes.
     */
    public void onActivityDestroyed(Activity activity) {
        if (OpennineVersionManager.runningActivity == activity) {
            OpennineVersionManager.runningActivity = null;
        }
    }

    /**
     * On each pause, any pending app-open timer is stopped, then a loaded app-open ad is shown if
     * one exists; each step has its own try so a failure in the first does not skip the second.
     */
    public void onActivityPaused(Activity activity) {
        isResumed = false;
        try {
            if (AppOpenAdHolder.getInstance()
                    .timer != null) {
                AppOpenAdHolder.getInstance().timer.pause();
                AppOpenAdHolder.getInstance().timer.cancel();
            }
        } catch (Exception unused) {
        }

        try {
            if (AppOpenAdHolder.getInstance().appOpenAd != null) {
                AppOpenAdHolder.getInstance().showAd();
            }
        } catch (Exception unused) {
        }
    }

    public void onActivityResumed(Activity activity) {
        isResumed = true;
        OpennineVersionManager.runningActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        OpennineVersionManager.runningActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onCreate() {
        super.onCreate();
        // prefs must be set before anything reads saved detail.
        prefs = getApplicationContext().getSharedPreferences(StringDecoder.decode(7473723118927503109L), Context.MODE_PRIVATE);
        instance = this;
        // Starts the mobile ads SDK; the completion callback is empty, so nothing waits for it.
        MobileAds.initialize(this, initializationStatus -> {

        });
        // detectAll with no penalty set means StrictMode falls back to logging violations for this
        // thread and, below, for the whole VM.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .build());
        // Routes the lifecycle events of every activity in the process to the callbacks in this
        // class.
        registerActivityLifecycleCallbacks(this);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .build());
        // Process-level observer: onStart below fires when the app as a whole comes to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Called when an app-open ad closes; onStart passes an implementation that does nothing.
     */
    public interface OnAppOpenClosedListener {
        void setonclosedappopenlistener();
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {
        // Skipped when the flag is off or an app-open ad is already on screen, so coming back to
        // the foreground does not start a second ad over the first.
        if (showAppOpenAd && !AppOpenAdHolder.isShowing) {
            OpennineVersionManager.showAdIfAvailable(new OnAppOpenClosedListener() {
                public void setonclosedappopenlistener() {
                }
            });
        }
    }
}
