/*
 * Gives out one shared dispatcher through getInstance. dispatch ignores the activity and calls the
 * callback synchronously on the caller's thread, before it returns.
 */
package ads;

import android.app.Activity;

/**
 * Stand-in for the interstitial-ad gate: no ad is shown, the callback runs at once.
 */
public class ActionDispatcher {
    public static int adCounter;
    private static final ActionDispatcher instance = new ActionDispatcher();

    public interface Callback {
        void onDone(String result);
    }

    public static ActionDispatcher getInstance() {
        return instance;
    }

    /**
     * Sets adCounter back to zero; no method here raises it.
     */
    public static void reset() {
        adCounter = 0;
    }

    public void dispatch(Activity activity, Callback callback) {
        callback.onDone("");
    }
}
