package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt): initialising loads nothing.
 */
public class MobileAds {
    /**
     * The empty body never calls the listener; the real SDK calls it once initialization
     * completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
