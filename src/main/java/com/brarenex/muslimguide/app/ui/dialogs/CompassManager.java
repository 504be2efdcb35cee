/*
 * The constructor only looks up the two sensors. start registers this manager for both at game
 * rate, and callers unregister it through the public sensorManager field. Each reading is smoothed
 * into gravity or geomagnetic, the pair gives a rotation matrix, and its azimuth goes to the
 * listener.
 */
package com.brarenex.muslimguide.app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Compass sensor: turns accelerometer and magnetometer readings into a heading in degrees
 * (0..360, clockwise from north) for its listener, and reports a magnetometer that needs
 * calibrating ("LOW" or "MEDIUM").
 */
public class CompassManager implements SensorEventListener {

    public interface CompassListener {
        void onHeadingChanged(float heading);

        void onMessage(String message);
    }

    public CompassListener listener;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float azimuth;

    public CompassManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void start(Activity activity) {
        // A device without one of the sensors gets no heading.
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the two sensors from start are registered, so anything that is not the
        // accelerometer is treated as the magnetometer.
        float[] target = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic;
        // Low-pass filter, so the dial does not jitter.
        for (int i = 0; i < 3; i++) {
            // Each event moves 3% of the way: a stored 0 with a reading of 10 becomes 0.3.
            target[i] = 0.97f * target[i] + 0.03f * event.values[i];
        }
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        // getRotationMatrix returns false for unusable vectors, such as during free fall; in that
        // case no heading is sent.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth arrives in radians −π..π; after conversion, −90 degrees becomes 270.
            azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            if (listener != null) {
                listener.onHeadingChanged(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Only the magnetometer counts. MEDIUM is reported as "MEDIUM", any status below it as
        // "LOW", and HIGH sends nothing.
        if (listener != null && sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && accuracy < SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
            listener.onMessage(accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM ? "MEDIUM" : "LOW");
        }
    }
}
