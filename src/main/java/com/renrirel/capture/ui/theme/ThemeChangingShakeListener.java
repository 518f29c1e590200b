/*
 * Listens for shakes through the default sensor of type 1, but only while the given lifecycle
 * owner is resumed, and passes sensor events to a ShakeDetector whose callback is built with this
 * object. The constructor stores the services and looks up the sensor. It then attaches an
 * observer that registers the detector on resume and unregisters it on pause.
 */
package com.renrirel.capture.ui.theme;

import shake.ShakeDetector;
import app.core.feature.ui.theme.SensorDelays;
import shake.ThemeManager;
import kotlin.time.DurationUnit;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import unnamed.ShakeCallback;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ThemeChangingShakeListener {
    public final Sensor shakeSensor;
    public final SensorManager sensorManager;

    public final Vibrator vibrator;

    public final ShakeDetector shakeDetector;

    public final DefaultLifecycleObserver lifecycleObserver;

    public final ThemeManager themeManager;

    public ThemeChangingShakeListener(
        LifecycleOwner lifecycleOwner,

        SensorManager sensorManager,
        Vibrator vibrator,
        ThemeManager themeManager
    ) {
        this.sensorManager = sensorManager;
        this.vibrator = vibrator;
        this.themeManager = themeManager;

        Sensor shakeSensor = null;
        // Accelerometer (sensor type 1), only when a sensor manager is available
        if (sensorManager != null) {
            shakeSensor = sensorManager.getDefaultSensor(1);
        }

        // This stays null when no sensor manager is passed in or when the device has no such
        // sensor; in that case onResume registers nothing and shakes are never detected.
        this.shakeSensor = shakeSensor;

        this.shakeDetector = new ShakeDetector(new ShakeCallback(3, this));
        this.lifecycleObserver = new DefaultLifecycleObserver() {
            public void onPause(LifecycleOwner owner) {
                SensorManager manager = ThemeChangingShakeListener.this.sensorManager;
                if (manager != null) {
                    // Unregistering on every pause means sensor events arrive only while the owner
                    // is resumed. This runs even when onResume registered nothing because the
                    // sensor was null.
                    manager.unregisterListener(ThemeChangingShakeListener.this.shakeDetector);
                }

            }

            public void onResume(LifecycleOwner owner) {
                ThemeChangingShakeListener listener = ThemeChangingShakeListener.this;
                Sensor sensor = listener.shakeSensor;
                if (sensor != null) {
                    SensorManager manager = listener.sensorManager;
                    if (manager != null) {
                        // The sampling period comes from SensorDelays, expressed in microseconds,
                        // which is the unit registerListener takes for this argument. The int cast
                        // drops any fractional part.
                        manager.registerListener(listener.shakeDetector, sensor, (int) SensorDelays.delays.getDelay(DurationUnit.MICROSECONDS));
                    }
                }

            }
        };
        // The observer is added last, so every field it reads is already set if androidx
        // dispatches onResume at once for an owner that is already resumed.
        lifecycleOwner.getLifecycle().addObserver(this.lifecycleObserver);
    }
}
