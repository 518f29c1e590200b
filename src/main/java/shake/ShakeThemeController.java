/*
 * Connects the accelerometer to a ShakeDetector that drives theme changes, and registers a
 * lifecycle observer that holds this controller.
 */
package shake;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import androidx.lifecycle.LifecycleOwner;

import shake.ShakeSensorObserver;

import app.capture.controls.DispatchLambda;
import checks.Preconditions;

public final class ShakeThemeController {
    public final SensorManager sensorManager;
    public final Vibrator vibrator;
    public final ThemeManager themeManager;
    public final Sensor accelerometer;
    public final ShakeDetector shakeDetector;

    public ShakeThemeController(
            LifecycleOwner lifecycleOwner,
            SensorManager sensorManager,
            Vibrator vibrator,
            ThemeManager themeManager
    ) {
        Preconditions.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Preconditions.checkNotNullParameter(themeManager, "themeManager");
        this.sensorManager = sensorManager;
        this.vibrator = vibrator;
        this.themeManager = themeManager;
        // Without a sensor manager the accelerometer is null.
        this.accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        this.shakeDetector = new ShakeDetector(new DispatchLambda(this, 6));

        ShakeSensorObserver observer = new ShakeSensorObserver(this);
        // Registration comes last, after every field is set, because adding a Lifecycle observer
        // can dispatch state events to it at once, and the observer holds this controller.
        lifecycleOwner.getLifecycle().addObserver(observer);
    }
}
