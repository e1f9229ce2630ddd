/*
 * Both loaders return at once, and isLoaded starts false with no method here setting it.
 */
package helpers;

import android.app.Activity;

/**
 * Stand-in for the ad preloader: no ad is ever loaded.
 */
public class AdsLoader {
    public static boolean isLoaded = false;

    public static void loadAds(Activity activity) {
    }

    public static void preloadAds(Activity activity) {
    }
}
