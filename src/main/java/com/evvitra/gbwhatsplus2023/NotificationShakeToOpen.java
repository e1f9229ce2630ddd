/*
 * Runs as a foreground service that opens the messaging app when the device is shaken. Each start
 * command posts the persistent notification, replaces the SensorShakeDetector, and sets a listener
 * that reads the "shackToOpen" preferences on each shake. Nothing happens unless serviceIsOn is
 * true and the screen is not locked, and app1 chooses the consumer package (the default) or the
 * business one. If the chosen package is missing, the service shows a toast and stops itself, and
 * onDestroy then unregisters the detector.
 */
package com.evvitra.gbwhatsplus2023;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.util.StatusUtils;

import com.evvitra.gbwhatsplus2023.Activity.SplashActivity;

public class NotificationShakeToOpen extends Service {
    private SensorManager sensorManager;
    private SensorShakeDetector sensorShakeDetector;
    public static NotificationManager foregroundNotificationManager;
    NotificationManager notificationManager;
    Notification notification;

    /**
     * From Android O a channel must exist before a notification can be posted on it. Creating a
     * channel whose id already exists does not add a second one, so this can run on every start.
     */
    private void createNotificationChannel() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel serviceChannel = new NotificationChannel(
                        "ForegroundServiceChannel",
                        "Foreground Service Channel",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                notificationManager = getSystemService(NotificationManager.class);

                notificationManager.createNotificationChannel(serviceChannel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void startForegroundNotification() {

        long when = System.currentTimeMillis();

        createNotificationChannel();

        // Tapping the notification opens SplashActivity as a launcher entry.
        Intent resultIntent = new Intent(this, SplashActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // From Android S a PendingIntent must state whether it is mutable, so FLAG_MUTABLE is
        // added there; older versions keep flags at 0.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, flags);

        notification = new NotificationCompat.Builder(this, "ForegroundServiceChannel")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("Shake To Open Is Working")
                .setSmallIcon(R.drawable.shake1)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(resultPendingIntent)
                .setWhen(when)
                .build();

        foregroundNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Shows the notification under id 101 and puts the service into the foreground state.
        startForeground(101, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; nothing can bind to it.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new detector is created and registered on every start command, in place of the last.
        startForegroundNotification();
        sensorManager =
                (SensorManager) getSystemService(SENSOR_SERVICE);

        // The old detector is unregistered before it is replaced, so repeated starts do not leave
        // several listeners firing.
        if (sensorShakeDetector != null) {
            sensorShakeDetector.unregisterSensor();
        }
        sensorShakeDetector =
                new SensorShakeDetector(NotificationShakeToOpen.this);

        sensorShakeDetector.setShakeListener(new SensorShakeDetector.ShakeListener() {
            @Override
            public void onShake() {

                SharedPreferences sharedPreferences = getSharedPreferences("shackToOpen", MODE_PRIVATE);
                boolean serviceIsOn = sharedPreferences.getBoolean("serviceIsOn", false);
                // app1 defaults to true, so with no saved choice the consumer package is opened.
                boolean app1 = sharedPreferences.getBoolean("app1", true);
                if (serviceIsOn) {
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    // This is true while the keyguard is showing, so shakes on a locked screen are
                    // ignored.
                    if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                        if (app1) {
                            if (StatusUtils.isPackageInstalled(NotificationShakeToOpen.this, StatusUtils.WHATSAPP_PACKAGE)) {
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(StatusUtils.WHATSAPP_PACKAGE);
                                startActivity(launchIntent);
                            } else {
                                Toast.makeText(NotificationShakeToOpen.this, "app not Installed", Toast.LENGTH_SHORT).show();
                                // Ends the service, and its onDestroy unregisters the sensor, so
                                // shakes do nothing until the service is started again.
                                stopSelf();
                            }
                        } else {
                            if (StatusUtils.isPackageInstalled(NotificationShakeToOpen.this, StatusUtils.BUSINESS_PACKAGE)) {
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(StatusUtils.BUSINESS_PACKAGE);
                                startActivity(launchIntent);
                            } else {
                                Toast.makeText(NotificationShakeToOpen.this, "app not Installed", Toast.LENGTH_SHORT).show();
                                stopSelf();
                            }
                        }
                    }
                }
            }
        });

        // The system does not recreate the service after killing it; it runs again only on a new
        // start request.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (sensorShakeDetector != null) {
            sensorShakeDetector.unregisterSensor();
        }
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
}
