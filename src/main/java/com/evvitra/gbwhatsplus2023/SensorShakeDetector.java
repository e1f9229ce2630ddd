/*
 * Turns accelerometer samples into shake events using a decaying sum of changes in acceleration
 * magnitude: each sample's change is added to a force value that keeps 90% of its previous amount,
 * and the listener is called whenever that force exceeds 13.
 */
package com.evvitra.gbwhatsplus2023;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Registers for sensor events as soon as it is constructed, until unregisterSensor. The listener
 * fires on every sample above the threshold, so one shake can trigger onShake several times.
 */
public class SensorShakeDetector implements SensorEventListener  {
    private float currentMagnitude;
    private float previousMagnitude;
    private float shakeForce;

    private Context context;
    private Sensor accelerometer;
    private SensorManager sensorManager;

    private ShakeListener shakeListener;

    public interface ShakeListener {
        void onShake();
    }

    public SensorShakeDetector(Context context) {
        this.context = context;
        registerSensor();
    }

    public void registerSensor() {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // The new Handler uses the constructing thread's looper, so sensor events and onShake
            // run on that thread, at the SENSOR_DELAY_UI rate.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI, new Handler());
        } catch (Exception ex) {

        }
    }

    public void unregisterSensor() {
        try {
            sensorManager.unregisterListener(this);
        } catch (Exception ex) {

        }
    }

    public void setShakeListener(ShakeListener listener) {
        this.shakeListener = listener;
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        previousMagnitude = currentMagnitude;
        // The magnitude is the length of the acceleration vector, about 9.8 at rest because
        // gravity is included. The first sample is compared against 0, so its delta is its full
        // magnitude.
        currentMagnitude = (float) Math.sqrt(x * x + y * y + z * z);
        float delta = currentMagnitude - previousMagnitude;
        // At rest the force decays toward 0, and falling magnitudes subtract from it. A jump from
        // 9.8 to 25 adds 15.2, which crosses 13 at once.
        shakeForce = shakeForce * 0.9f + delta; // Smooth out the shake force
        if (shakeForce > 13.0f) {
            if (shakeListener != null) {
                shakeListener.onShake();
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
