/*
 * Ties the accelerometer listener to a lifecycle. Every resume registers the controller's
 * shakeDetector with its sensorManager, and every pause unregisters it, so no readings arrive
 * while the owner is paused. All state is read from the controller on each call.
 */
package shake;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.feature.ui.theme.SensorDelays;

import kotlin.time.DurationUnit;

/**
 * Feeds the accelerometer to a ShakeThemeController's shake detector while its lifecycle owner is
 * resumed.
 */
public final class ShakeSensorObserver implements DefaultLifecycleObserver {
    public final ShakeThemeController controller;

    public ShakeSensorObserver(ShakeThemeController controller) {
        this.controller = controller;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Sensor sensor = controller.accelerometer;
        SensorManager manager = controller.sensorManager;
        // Without a sensor manager or an accelerometer nothing is registered.
        if (sensor != null && manager != null) {
            // The sampling period comes from SensorDelays in microseconds, the unit
            // registerListener expects, and the cast to int drops any fraction.
            manager.registerListener(controller.shakeDetector, sensor, (int) SensorDelays.delays.getDelay(DurationUnit.MICROSECONDS));
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // Unregistering runs even when onResume registered nothing, because only the manager is
        // checked here.
        SensorManager manager = controller.sensorManager;
        if (manager != null) {
            manager.unregisterListener(controller.shakeDetector);
        }
    }
}
