/*
 * Reads the display size into static fields and scales design-pixel sizes against a 1080 by 1920
 * layout, alongside a network check. initScreenSize must run before scaleWidth, scaleHeight or
 * setViewSize, because those read screenWidth and screenHeight, which stay 0 until then and make
 * every scaled size 0.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

public class ScreenUtils {
    public static int designHeight = 1920;
    public static int screenHeight;
    public static int screenWidth;
    
    /**
     * Returns false when no network is active or when the lookup throws.
     */
    public static boolean isNetworkAvailable(Activity context) {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                isConnected = true;
            }
        } catch (Exception e) {
        }
        return isConnected;
    }
    
    public static int getScreenHeight(Context context) {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }
    
    public static void initScreenSize(Context context) {
        getScreenHeight(context);
        getScreenWidth(context);
    }
    
    /**
     * Example: on a 720-pixel-wide screen, scaleWidth(920) gives 720*920/1080 = 613, truncated by
     * integer division.
     */
    public static int scaleWidth(int width) {
        return (screenWidth * width) / 1080;
    }
    
    public static int getScreenWidth(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }
    
    public static int scaleHeight(int height) {
        return (screenHeight * height) / 1920;
    }
    
    public static void setViewHeight(Context context, View view, int height) {
        view.getLayoutParams().height = (context.getResources().getDisplayMetrics().heightPixels * height) / designHeight;
    }
    
    /**
     * With forceLandscape both sides scale by width, which keeps the design aspect ratio;
     * otherwise both scale by height.
     */
    public static void setViewSize(View view, int width, int height, boolean forceLandscape) {
        if (forceLandscape) {
            view.getLayoutParams().height = scaleWidth(height);
            view.getLayoutParams().width = scaleWidth(width);
        } else {
            view.getLayoutParams().height = scaleHeight(height);
            view.getLayoutParams().width = scaleHeight(width);
        }
    }
}
