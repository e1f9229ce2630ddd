package com.evvitra.gbwhatsplus2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.widget.Switch;
import android.widget.TextView;

import com.evvitra.gbwhatsplus2023.Activity.ShakeToOpenActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShakeToOpenActivityTest {

    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("shackToOpen", Context.MODE_PRIVATE);

    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The system lists the service as running once started (Robolectric does not on its own). */
    void serviceRuns() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, NotificationShakeToOpen.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    Switch turnOn() {
        Switch sw = Robolectric.buildActivity(ShakeToOpenActivity.class).setup().get().findViewById(R.id.sw_shake_on);
        sw.performClick();
        ShadowLooper.idleMainLooper();
        return sw;
    }

    @Before
    public void permissions() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void turningOnChoosesTheInstalledApp() {
        Switch sw = turnOn(); // neither app installed
        assertEquals("app not Installed", ShadowToast.getTextOfLatestToast());
        assertFalse(sw.isChecked());
        assertNull(shadowOf(app).getNextStartedService());

        install("com.whatsapp");
        sw = turnOn();
        assertTrue(prefs.getBoolean("app1", false));
        assertTrue(prefs.getBoolean("serviceIsOn", false));
        assertEquals(NotificationShakeToOpen.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        install("com.whatsapp.w4b");
        sw = turnOn();
        assertNull(shadowOf(app).getNextStartedService());
        Dialog dialog = ShadowDialog.getLatestDialog();
        serviceRuns();
        dialog.findViewById(R.id.tv_whtz_bizness).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("app1", true));
        assertTrue(prefs.getBoolean("serviceIsOn", false));
        assertTrue(sw.isChecked());
        assertEquals(NotificationShakeToOpen.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void overlayPermissionAndTurningOff() {
        install("com.whatsapp");
        ShadowSettings.setCanDrawOverlays(false);
        Switch sw = turnOn();
        TextView sub = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub_text);
        assertTrue(sub.getText().toString().contains("draw overlay permission"));
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        serviceRuns();
        prefs.edit().putBoolean("serviceIsOn", true).apply();
        sw = Robolectric.buildActivity(ShakeToOpenActivity.class).setup().get().findViewById(R.id.sw_shake_on);
        assertTrue(sw.isChecked());
        sw.performClick();
        assertFalse(prefs.getBoolean("serviceIsOn", true));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(NotificationShakeToOpen.class.getName(), stopped.getComponent().getClassName());
    }
}
