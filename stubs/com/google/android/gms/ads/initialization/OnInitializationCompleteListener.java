package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the mobile ads SDK's initialisation listener (an ad service, not rebuilt).
 */
public interface OnInitializationCompleteListener {
    /**
     * Takes an Object here; the real listener receives an InitializationStatus.
     */
    void onInitializationComplete(Object initializationStatus);
}
