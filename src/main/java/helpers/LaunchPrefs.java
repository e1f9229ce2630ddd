/*
 * Reads the key IsFirst from the preference file IsFirstO, and returns true when it was never
 * written.
 */
package helpers;

import android.content.Context;

/**
 * Reads the first-run flag that StatusUtils.setFirstRun writes.
 */
public class LaunchPrefs {
    public static boolean isFirstLaunch(Context context) {
        return context.getSharedPreferences("IsFirstO", Context.MODE_PRIVATE).getBoolean("IsFirst", true);
    }
}
