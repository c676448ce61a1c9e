/*
 * Detects shakes from the accelerometer. The constructor registers this object with the sensor
 * service when an accelerometer exists. Each reading that arrives at least 70 ms after the last
 * processed one is compared with that reading. When the rate of change reaches a fixed threshold,
 * the registered ShakeListener is notified.
 */
package com.zentarex.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {

    private SensorManager sensorManager;

    private Sensor accelerometer;

    // Last accelerometer reading
    private float lastX;

    private float lastY;

    private float lastZ;

    // Time of the last processed sample
    private long lastTime;

    // Notified when a shake is detected
    private ShakeListener listener;

    private Context context;

    public ShakeDetector(Context ctx) {
        this.context = ctx;
        this.sensorManager = (SensorManager) this.context
                .getSystemService(Context.SENSOR_SERVICE);
        // Each lookup is guarded, so a device without a sensor service or an accelerometer never
        // registers and never delivers readings.
        if (this.sensorManager != null)
            this.accelerometer = this.sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (this.accelerometer != null)
            this.sensorManager.registerListener(this, this.accelerometer,
                    SensorManager.SENSOR_DELAY_GAME);
    }

    public final void setOnShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    @Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent ev) {
        long dtime = System.currentTimeMillis();
        long duration = dtime - lastTime;
        // Readings closer than 70 ms are dropped without updating the stored values, so each delta
        // spans at least 70 ms.
        if (duration >= 70) {
            lastTime = dtime;
            float x = ev.values[0];
            float y = ev.values[1];
            float z = ev.values[2];
            float dx = x - lastX;
            float dy = y - lastY;
            float dz = z - lastZ;
            lastX = x;
            lastY = y;
            lastZ = z;
            // Divides the delta length by the elapsed milliseconds and multiplies by 10000: a
            // change of 2.1 over 70 ms gives 300, below 3000, while 21 over 70 ms gives exactly
            // 3000 and triggers.
            double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / duration * 10000;
            if(speed >= 3000 && listener != null) {
                listener.onShake();
            }
        }
    }
}
