/*
 * Splash screen that checks connectivity, then posts the package name to a remote config endpoint,
 * saves the returned app detail and ad list, and may start ad loading based on that detail. In
 * parallel, a 6-second timer is started, and whichever path reaches openNextActivity first cancels
 * the timer and routes to HowToUse1, StartActivity or MainActivity. With no connection, a
 * non-cancelable dialog offers exit or retry, and a successful retry restarts both the config
 * request and the timer. Several static flags (showAppOpenAd, isAllLoaded, AdsLoader.isLoaded) are
 * shared with other classes and are switched at each step.
 */
package com.evvitra.gbwhatsplus2023.commonss;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitra.gbwhatsplus2023.Activity.HowToUse1;
import com.evvitra.gbwhatsplus2023.Activity.MainActivity;
import com.evvitra.gbwhatsplus2023.Activity.StartActivity;
import com.evvitra.gbwhatsplus2023.Fragment.AppOpenAdHolder;
import com.evvitra.gbwhatsplus2023.Model.AppsModelNin;
import com.evvitra.gbwhatsplus2023.Model.ModelToolResponsemain;
import com.evvitra.gbwhatsplus2023.MyVersionToolApplication;
import com.evvitra.gbwhatsplus2023.R;

import helpers.AdsLoader;
import helpers.LaunchPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import decoder.StringDecoder;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static guard for fetchNewApiResponse: once set, later calls do nothing for the rest of the
     * process, since nothing here sets it back to false.
     */
    public static boolean isAllLoaded = false;
    /**
     * Connectivity dialog; a new instance is built on every InternetDialog call, and hideDialog
     * only dismisses the latest one.
     */
    Dialog popup;
    /**
     * Both stay null until startNavigationTimer first runs, so every removeCallbacks call is
     * null-checked or wrapped in try.
     */
    Handler timerHandler;
    Runnable timerRunnable;
    MyVersionToolApplication myVersionToolApplication = MyVersionToolApplication.getInstance();

    /**
     * Assigned in onCreate only after the relaunch check, so it stays null when that check
     * finishes the activity early.
     */
    public static SplashActivity splashActivity = null;

    private static final long CLICK_TIME_INTERVAL = 1200;
    /**
     * Starts at construction time, so a retry tap within 1200 ms of creation is ignored as well.
     * Example: last accepted tap at t=10,000, next at t=10,900 gives 900 < 1200, so it is dropped.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * Delay before the timer navigates on its own, whether or not the config response has arrived.
     */
    int totalMillis = 6000;

    public static SplashActivity getInstanceSpActivity() {
        return splashActivity;
    }

    /**
     * Any exception, or no active network, reports false; connecting counts as available.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringDecoder.decode(7473723174762077957L));
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean connected = (activeNetwork != null) ? activeNetwork.isConnectedOrConnecting() : false;
            return connected;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs after every outcome of the config request (success, HTTP error, failure).
     * initVersionManager is called before the saved detail is read, and exceptions are swallowed,
     * so the pending timer stays the fallback route onward.
     */
    private void openMainActivity() {
        myVersionToolApplication.initVersionManager();

        try {
            AppsModelNin appDetail = MyVersionToolApplication.getInstance().getSavedAppDetail();
            // Only when adstatus matches the decoded value, ignoring case, are ads set up. Then
            // navigation is left to the timer or another caller of openNextActivity. Any other
            // value goes straight to the next screen.
            if (appDetail != null && appDetail.getAdstatus() != null && !TextUtils.isEmpty(appDetail.getAdstatus()) && appDetail.getAdstatus().equalsIgnoreCase(StringDecoder.decode(7473723183352012549L))) {
                // A non-empty admobnew takes precedence over admob2appopen; if both are empty, no
                // app-open fetch is started, but fetchNewApiResponse still runs.
                if (appDetail.getAdmobnew() != null && !TextUtils.isEmpty(appDetail.getAdmobnew())) {
                    if (MyVersionToolApplication.versionManager != null)
                        OpennineVersionManager.fetchAppOpen();
                } else if (appDetail.getAdmob2appopen() != null && !TextUtils.isEmpty(appDetail.getAdmob2appopen())) {
                    if (MyVersionToolApplication.versionManager != null)
                        OpennineVersionManager.fetchAppopenReward();
                }
                // The counter is copied into the holder before fetchNewApiResponse initializes it.
                AppOpenAdHolder.counter = MyVersionToolApplication.getCounter();
                fetchNewApiResponse();
            } else {
                openNextActivity();
            }
        } catch (Exception e) {
        }
    }

    public void InternetDialog() {
        popup = new Dialog(this);
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(R.layout.net_connection);
        popup.setCancelable(false);

        Window window = popup.getWindow();
        // Full-width, wrap-height window, centered, with the activity dimmed behind it at 0.82.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.82f);
        window.setAttributes(wlp);


        RelativeLayout yes = popup.findViewById(R.id.yes);
        RelativeLayout retry = popup.findViewById(R.id.r_retry);

        // The pending timer is cancelled so it cannot navigate while the dialog is up. On the
        // first call from onCreate, timerHandler is still null, and the catch absorbs that.
        try {
            timerHandler.removeCallbacks(timerRunnable);
        } catch (Exception e) {
        }

        // Exit closes every activity in this task, not just the splash.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                finishAffinity();
            }
        });

        // Retry is debounced by CLICK_TIME_INTERVAL and cancels any pending timer before
        // rechecking the network.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime < CLICK_TIME_INTERVAL) {
                    return;
                }
                mLastClickTime = currentTime;

                try {
                    timerHandler.removeCallbacks(timerRunnable);
                } catch (Exception e) {
                }

                // When back online, it repeats the onCreate sequence: a fresh config request plus
                // a new 6-second timer.
                if (isNetworkAvailable()) {
                    MyVersionToolApplication.showAppOpenAd = false;
                    hideDialog();
                    checkListFirsttime();
                    startNavigationTimer();

                } else {
                    // Still offline: only a toast is shown and the dialog stays open for another
                    // try.
                    Toast.makeText(SplashActivity.this, StringDecoder.decode(7473723578489003781L), Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Showing a dialog for a finishing activity can throw, so it is skipped then, and any
        // error is swallowed.
        try {
            if (!isFinishing()) {
                popup.show();
            }
        } catch (Exception e) {
        }

    }

    public void checkListFirsttime() {

        try {
            AppOpenAdHolder.getInstance();

            ApiAdInterfaceRecorder apiAdInterface = MyVersionToolApplication.getRetrofit().create(ApiAdInterfaceRecorder.class);
            // Form-encoded POST with the app's own package name as the "package" field; the
            // callback runs asynchronously.
            Call<ModelToolResponsemain> configCall = apiAdInterface.getAll(getPackageName());
            configCall.enqueue(new Callback<ModelToolResponsemain>() {
                @Override
                public void onResponse(Call<ModelToolResponsemain> call, Response<ModelToolResponsemain> response) {
                    if (response.isSuccessful()) {
                        // The app detail is saved before openMainActivity because that method
                        // reads the saved detail; the ad list is saved afterwards.
                        MyVersionToolApplication.getInstance().saveAppDetail(response.body().getAppdetail());
                        openMainActivity();
                        MyVersionToolApplication.getInstance().saveAdList(response.body().getAdsdetail());

                    } else {
                        // On an HTTP error, whatever detail was saved earlier, if any, decides the
                        // next step.
                        openMainActivity();
                    }
                }

                @Override
                public void onFailure(Call<ModelToolResponsemain> call, Throwable t) {
                    openMainActivity();
                }
            });


        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the splash screen
    }

    /**
     * Retrofit service; the relative "api.php" path is resolved against the base URL of the client
     * from MyVersionToolApplication.getRetrofit().
     */
    public interface ApiAdInterfaceRecorder {
        @FormUrlEncoded
        @POST("api.php")
        Call<ModelToolResponsemain> getAll(@Field("package") String packageName
        );
    }


    /**
     * Starts ad loading once per process. AdsLoader.isLoaded is cleared first so loadAds and
     * preloadAds run from a not-loaded state.
     */
    public void fetchNewApiResponse() {
        if (!isAllLoaded) {
            isAllLoaded = true;
            AdsLoader.isLoaded = false;
            AppOpenAdHolder.getInstance().initialize(this);
            AdsLoader.loadAds(this);
            AdsLoader.preloadAds(this);
            AppsModelNin appDetail = MyVersionToolApplication.getInstance().getSavedAppDetail();
            // The holder is asked for an ad when admobinter is present but empty. Otherwise, the
            // counter decides: "1" or "0" requests one, "3" does not, and a non-numeric value is
            // caught and requests nothing.
            if (appDetail != null && appDetail.getAdmobinter() != null && TextUtils.isEmpty(appDetail.getAdmobinter())) {
                AppOpenAdHolder.getInstance().request(this);
            } else if (appDetail != null && appDetail.getCounter() != null && !TextUtils.isEmpty(appDetail.getCounter())) {
                try {
                    int counter = Integer.valueOf(appDetail.getCounter());
                    if (counter <= 1) {
                        AppOpenAdHolder.getInstance().request(this);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Flags are reset before super.onCreate so app-open ads stay off while the splash is up.
        MyVersionToolApplication.showAppOpenAd = false;
        OpennineVersionManager.flagFromWithoutSplashOpenApp = false;
        AdsLoader.isLoaded = false;
        super.onCreate(savedInstanceState);

        // A launch matching the decoded category and action while this activity isn't the task
        // root just finishes, leaving the task already running in front.
        if (!isTaskRoot() && getIntent().hasCategory(StringDecoder.decode(7473723441050050309L)) && getIntent().getAction() != null && getIntent().getAction().equals(StringDecoder.decode(7473723299316129541L)))
        {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        splashActivity = this;

        // Online: the config request and the timer run in parallel. Offline: only the dialog is
        // shown, and no timer starts.
        if (isNetworkAvailable())
        {
            checkListFirsttime();
            startNavigationTimer();

        } else {
            InternetDialog();
        }

    }

    @Override
    protected void onDestroy() {
        try {
            if (timerHandler != null) {
                timerHandler.removeCallbacks(timerRunnable);
            }
        } catch (Exception e) {
        }

        // Re-enables app-open ads once the splash is gone, even if it is destroyed before
        // navigating.
        MyVersionToolApplication.showAppOpenAd = true;

        super.onDestroy();
    }

    /**
     * Any earlier pending runnable is removed before a new one replaces it, so at most one timer
     * from this activity is pending.
     */
    void startNavigationTimer() {
        MyVersionToolApplication.showAppOpenAd = false;
        try {
            if (timerHandler != null)
                timerHandler.removeCallbacks(timerRunnable);
        } catch (Exception ignored) {

        }
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // When it fires, online goes to openNextActivity. Offline dismisses any open
                // dialog and builds a new one, with no timer restarted until retry succeeds.
                MyVersionToolApplication.showAppOpenAd = true;
                if (isNetworkAvailable()) {
                    openNextActivity();
                } else {

                    try {
                        if (popup != null && popup.isShowing()) {
                            popup.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    InternetDialog();

                }
            }
        };

        // The no-argument Handler binds to the calling thread's looper, so this must be called
        // from the main thread, as all the callers here are.
        timerHandler = new Handler();
        timerHandler.postDelayed(timerRunnable, totalMillis);

    }


    /**
     * Navigation entry point for the timer and for openMainActivity. Cancelling the timer here
     * stops it from navigating a second time after a direct call. The real routing waits 250 ms.
     */
    public void openNextActivity() {

        MyVersionToolApplication.showAppOpenAd = true;

        hideDialog();

        try {
            if (timerHandler != null) {
                timerHandler.removeCallbacks(timerRunnable);
            }
        } catch (Exception e) {

        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The intro screen is only reachable when getBackButtonScreenCount returns 1 and
                // this is the first launch.
                if (MyVersionToolApplication.getBackButtonScreenCount() == 1) {
                    if (LaunchPrefs.isFirstLaunch(SplashActivity.this)) {
                        startActivity(new Intent(SplashActivity.this, HowToUse1.class));
                        finish();
                    } else {

                        MyVersionToolApplication myVersionToolApplication = MyVersionToolApplication.getInstance();
                        if (myVersionToolApplication != null && myVersionToolApplication.getSavedAppDetail() != null && myVersionToolApplication.getSavedAppDetail().getAppscreennumber() != null && !TextUtils.isEmpty(myVersionToolApplication.getSavedAppDetail().getAppscreennumber())) {
                            // A value that fails to parse leaves 0. Example: "2" goes to
                            // StartActivity, while "0" or "abc" goes to MainActivity.
                            int screenNumber = 0;
                            try {
                                screenNumber = Integer.valueOf(myVersionToolApplication.getSavedAppDetail().getAppscreennumber());
                            } catch (Exception ignored) {
                            }
                            if (screenNumber >= 1) {
                                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                startActivity(intent);
                                finish();
                            } else {

                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                        }

                    }
                } else {

                    MyVersionToolApplication myVersionToolApplication = MyVersionToolApplication.getInstance();
                    if (myVersionToolApplication != null && myVersionToolApplication.getSavedAppDetail() != null && myVersionToolApplication.getSavedAppDetail().getAppscreennumber() != null && !TextUtils.isEmpty(myVersionToolApplication.getSavedAppDetail().getAppscreennumber())) {
                        int screenNumber = 0;
                        try {
                            screenNumber = Integer.valueOf(myVersionToolApplication.getSavedAppDetail().getAppscreennumber());
                        } catch (Exception ignored) {
                        }
                        if (screenNumber >= 1) {
                            Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                            startActivity(intent);
                            finish();
                        } else {

                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }
            }
        }, 250);
    }

    /**
     * Safe to call whether or not the dialog was ever created or shown.
     */
    void hideDialog() {
        try {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Stops the pending timer, closes the dialog and re-enables app-open ads without navigating
     * anywhere; the caller must open the next screen itself.
     */
    public void stopRunnable() {
        MyVersionToolApplication.showAppOpenAd = true;
        try {
            if (timerHandler != null) {
                timerHandler.removeCallbacks(timerRunnable);
            }
        } catch (Exception e) {
        }
        hideDialog();
    }

}
