package com.evvitra.gbwhatsplus2023;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorShakeDetectorTest {

    /** Sends accelerometer samples of the given magnitudes to every registered listener. */
    static void shake(float... magnitudes) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (acc == null) {
            acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sm).addSensor(acc);
        }
        for (float m : magnitudes) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[]{m, 0, 0}).build());
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void strongDeltasFireSmallOnesDoNot() {
        shake(); // makes sure the accelerometer exists before the detector registers
        int[] shakes = {0};
        SensorShakeDetector detector = new SensorShakeDetector(RuntimeEnvironment.getApplication());
        detector.setShakeListener(() -> shakes[0]++);
        shake(1, 2, 3);
        for (int i = 0; i < 30; i++) shake(3); // no change: the force decays towards 0
        shake(11); // delta 8
        assertEquals(0, shakes[0]);
        shake(18); // delta 7
        assertEquals(1, shakes[0]);
    }
}
