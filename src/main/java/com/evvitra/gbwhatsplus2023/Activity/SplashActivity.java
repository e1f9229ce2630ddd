/*
 * Splash screen that fetches the app's remote settings, then forwards to one of three screens.
 * With a network, onCreate starts the settings request and a 3-second countdown side by side.
 * Without one, a non-cancelable dialog offers retry or quit. The request's outcome and the
 * countdown's end both lead to goToNextScreen, where the leaving flag lets only the first call
 * navigate. When the fetched ad status matches, checkAdStatus does not navigate, so the
 * countdown's end does. GlobalMyApplication.isStartupAdAllowed is held false while the splash
 * works and set true when it leaves or is destroyed.
 */
package com.evvitra.gbwhatsplus2023.Activity;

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

import ads.ActionDispatcher;
import ads.AdCountdownTimer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.Model.AppsModelNin;
import com.evvitra.gbwhatsplus2023.Model.ModelToolResponsemain;
import com.evvitra.gbwhatsplus2023.R;
import com.evvitra.gbwhatsplus2023.commonss.SplashActivity.ApiAdInterfaceRecorder;

import decoder.StringDecoder;

import okhttp3.OkHttpClient;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static, so it outlives the activity instance. Each path that replaces or ends it pauses and
     * cancels it first.
     */
    private static AdCountdownTimer countDownTimer;

    private SpinKitView spinKit;

    private static boolean adChecked = false;


    /**
     * Starts at creation time, so a retry tap within 1200 ms of the activity being created is also
     * ignored.
     */
    private long lastClickTime = System.currentTimeMillis();


    static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    private static Retrofit retrofit;

    /**
     * Decoded once when the class loads and used as the Retrofit base URL.
     */
    public static String baseUrl = StringDecoder.decode(269371090591042239L);


    GlobalMyApplication app = GlobalMyApplication.getInstance();
    /**
     * Countdown length in milliseconds, ticking every 1000 ms. onTick is empty, so only the end
     * matters.
     */
    private static final long COUNTDOWN_LENGTH = 3000;

    private static SplashActivity instance;


    Dialog noNetworkDialog;

    /**
     * Set by the first goToNextScreen; the fetch result and the countdown end both lead there, so
     * a later call does nothing.
     */
    private boolean leaving = false;

    /**
     * Lenient mode lets Gson accept loosely formed JSON in the settings response.
     */
    static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    // The logging interceptor is added on every call; the client is only built once
    private static Retrofit buildRetrofit() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        clientBuilder.addInterceptor(logging);

        // Cached in a static field, so the base URL and client from the first call stay in use for
        // the whole process.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(clientBuilder.build())
                    .build();
        }

        return retrofit;

    }

    /**
     * Resets ActionDispatcher, then requests this package's settings asynchronously. A successful
     * response with a body saves getAppdetail() before checkAdStatus runs. Error codes and network
     * failures skip the save and check the previously held details. If building the client throws,
     * nothing is queued and only the countdown moves on.
     */
    private void fetchAppDetails() {

        try {

            ActionDispatcher.reset();

            ApiAdInterfaceRecorder api = buildRetrofit().create(ApiAdInterfaceRecorder.class);

            api.getAll(getPackageName()).enqueue(new Callback<ModelToolResponsemain>() {
                @Override
                public void onResponse(Call<ModelToolResponsemain> call, Response<ModelToolResponsemain> response) {

                    if (response.isSuccessful() && response.body() != null) {

                        GlobalMyApplication.getInstance().saveAppDetails(response.body().getAppdetail());

                        checkAdStatus();

                    } else {

                        checkAdStatus();

                    }

                }

                @Override
                public void onFailure(Call<ModelToolResponsemain> call, Throwable t) {

                    checkAdStatus();

                }
            });

        } catch (Exception e) {


        }

    }

    /**
     * When the stored adstatus equals the decoded marker, ignoring case, the application's ad
     * counter is copied to ActionDispatcher and nothing navigates here; the countdown's end does.
     * A missing, empty or different status, or any exception, goes on at once.
     */
    private void checkAdStatus() {
        try {

            AppsModelNin appDetails = GlobalMyApplication.getInstance().getAppDetails();

            if (appDetails != null && appDetails.getAdstatus() != null && !TextUtils.isEmpty(appDetails.getAdstatus()) && appDetails.getAdstatus().equalsIgnoreCase(StringDecoder.decode(269371155015551679L))) {

                ActionDispatcher.adCounter = GlobalMyApplication.getAdCounter();
                if (!adChecked) {
                    adChecked = true;
                }

            } else {

                goToNextScreen();

            }

        } catch (Exception e) {

            goToNextScreen();

        }

    }


    /**
     * A connection that is still being set up counts as available. Any exception yields false.
     */
    private boolean isNetworkAvailable() {

        try {

            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(StringDecoder.decode(269371146425617087L));

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            return activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Non-cancelable, so only its two buttons close it. It also hides the spinner and stops the
     * countdown, so nothing navigates while it is shown.
     */
    private void showNoNetworkDialog() {

        noNetworkDialog = new Dialog(SplashActivity.this);

        noNetworkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        noNetworkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        noNetworkDialog.setContentView(R.layout.net_connection);

        noNetworkDialog.setCancelable(false);

        Window window = noNetworkDialog.getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        noNetworkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        try {

            spinKit.setVisibility(View.INVISIBLE);

            if (countDownTimer != null) {

                countDownTimer.pause();

                countDownTimer.cancel();

            }

        } catch (Exception ex) {
        }

        window.setDimAmount(0.82f);

        window.setAttributes(wlp);

        RelativeLayout yesBtnRelative = noNetworkDialog.findViewById(R.id.yesQuitRelative);

        RelativeLayout retryRelative = noNetworkDialog.findViewById(R.id.retryRelative);

        retryRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                long currentTime = System.currentTimeMillis();

                // Example: taps at 5000 and 5800 ms are 800 ms apart, under 1200, so the second is
                // dropped.
                if (currentTime - lastClickTime < 1200)

                    return;

                lastClickTime = currentTime;

                try {

                    if (countDownTimer != null) {

                        countDownTimer.pause();

                        countDownTimer.cancel();

                    }

                } catch (Exception ex) {
                }

                if (isNetworkAvailable()) {

                    // Retry repeats the startup from onCreate: the flag is held false, the dialog
                    // closes, and a new fetch and countdown begin.
                    GlobalMyApplication.isStartupAdAllowed = false;

                    dismissNoNetworkDialog();

                    fetchAppDetails();

                    startCountdown();

                } else {

                    Toast.makeText(SplashActivity.this, StringDecoder.decode(269371550152542911L), Toast.LENGTH_SHORT).show();

                }

            }
        });

        yesBtnRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                noNetworkDialog.dismiss();

                // Closes this activity and any below it in the same task.
                finishAffinity();

            }
        });

        try {

            // Showing a dialog on a finishing activity can throw a window error; the check and the
            // catch keep the splash from crashing.
            if (!isFinishing()) {

                noNetworkDialog.show();

            }

        } catch (Exception ex) {
        }

    }

    private void dismissNoNetworkDialog() {

        try {

            if (noNetworkDialog != null && noNetworkDialog.isShowing()) {

                noNetworkDialog.dismiss();

            }

        } catch (Exception e) {
        }

    }

    /**
     * Acts only once per activity instance. It stops the countdown and any network dialog, then
     * after 250 ms picks the next screen. HowToUse1 is chosen when isBackButtonScreenEnabled().
     * Otherwise StartActivity is chosen when getAppScreenNumber() is 1 or more, else MainActivity;
     * a screen number of 0 leads to MainActivity. Each route finishes the splash.
     */
    public void goToNextScreen() {

        if (leaving) return;

        leaving = true;

        GlobalMyApplication.isStartupAdAllowed = true;

        try {

            if (countDownTimer != null) {

                countDownTimer.pause();

                countDownTimer.cancel();

            }

        } catch (Exception ex) {
        }

        dismissNoNetworkDialog();

        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (GlobalMyApplication.isBackButtonScreenEnabled()) {

                    startActivity(new Intent(SplashActivity.this, HowToUse1.class));

                    finish();

                } else {

                    if (GlobalMyApplication.getAppScreenNumber() >= 1) {

                        startActivity(new Intent(SplashActivity.this, StartActivity.class));

                        finish();

                    } else {

                        startActivity(new Intent(SplashActivity.this, MainActivity.class));

                        finish();

                    }

                }


            }

        }, 250);

    }

    /**
     * Replaces any earlier countdown, shows the spinner and holds the startup flag false for the
     * new 3000 ms run.
     */
    void startCountdown() {

        try {

            if (countDownTimer != null) {

                countDownTimer.pause();

                countDownTimer.cancel();

            }

        } catch (Exception ex) {
        }

        GlobalMyApplication.isStartupAdAllowed = false;

        spinKit.setVisibility(View.VISIBLE);

        countDownTimer = new AdCountdownTimer(COUNTDOWN_LENGTH, 1000, true) {
            @Override
            public void onFinish() {

                // At the end, an available network leads on. Otherwise any open network dialog is
                // closed before a new one is built, so two never stack.
                if (isNetworkAvailable()) {

                    goToNextScreen();

                } else {
                    try {

                        if (noNetworkDialog != null && noNetworkDialog.isShowing()) {

                            noNetworkDialog.dismiss();

                        }

                    } catch (Exception e) {
                    }
                    showNoNetworkDialog();

                }

            }

            @Override
            public void onTick(long millisLeft) {

            }
        };

        countDownTimer.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the flag is false for the whole of startup.
        GlobalMyApplication.isStartupAdAllowed = false;

        super.onCreate(savedInstanceState);

        // When this splash is launched into a task that already holds activities, with the decoded
        // category and action, it finishes at once and shows no second splash.
        if (!isTaskRoot() && getIntent().hasCategory(StringDecoder.decode(269371412713589439L))) {
            if (getIntent().getAction() != null && getIntent().getAction().equals(StringDecoder.decode(269371270979668671L))) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_splash);

        spinKit = findViewById(R.id.spin_kit);

        instance = this;

        if (isNetworkAvailable()) {

            fetchAppDetails();

            startCountdown();

        } else {

            showNoNetworkDialog();

        }

    }

    /**
     * Left empty, so back presses are ignored while the splash is up.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {

        // Set back to true so a closed splash never leaves the startup flag held false.
        GlobalMyApplication.isStartupAdAllowed = true;

        try {

            if (countDownTimer != null) {

                countDownTimer.pause();

                countDownTimer.cancel();

            }

        } catch (Exception e) {
        }

        super.onDestroy();

    }

    @Override
    protected void onPause() {

        // Pausing rather than cancelling lets onResume continue the remaining time.
        try {

            if (countDownTimer != null) {

                countDownTimer.pause();

            }

        } catch (Exception e) {
        }

        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            if (countDownTimer != null) {

                countDownTimer.resume();

            }

        } catch (Exception e) {
        }

    }

}
