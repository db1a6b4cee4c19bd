/*
 * Registers itself with the default accelerometer on construction and stores the x axis of each
 * reading, which callers poll through getX.
 */
package app.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the latest sideways tilt from the accelerometer.
 */
public class AccelerometerManager implements SensorEventListener {

    private float x;

    public AccelerometerManager(Context context) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // On a device without an accelerometer no listener is registered, and getX stays 0.
        if (accelerometer != null) {
            sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** Positive when the device is tilted to the left. */
    public float getX() {
        return x;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is acceleration along the device's x axis in m/s², gravity included, so a
        // phone held on its side reads about 9.8 in size.
        x = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
