/*
 * Detects a shake from accelerometer readings whose magnitude differs from gravity by more than
 * 1.5 g. It counts these strong readings and fires the callback on the third one, as long as no
 * gap between them is longer than the shake window.
 */
package shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import config.ConfigSelector;
import kotlin.jvm.functions.Function0;
import checks.Preconditions;
import timing.Duration;

/**
 * A class that observes the accelerometer for a shake gesture and calls the specified callback.
 */
public final class ShakeDetector implements SensorEventListener {
    public final Function0 callback;
    /**
     * The time of the last strong reading. It starts at zero so the first readings pass the rate
     * limit.
     */
    public Duration lastSample;
    public int count;

    public ShakeDetector(Function0 callback) {
        this.callback = callback;
        lastSample = Duration.ZERO;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Preconditions.checkNotNullParameter(event, "event");
        Duration sampleTime = ConfigSelector.nanoseconds(event.timestamp);
        // Readings within 250 ms of the last strong reading are skipped, so a single jolt counts
        // once. Weak readings never move lastSample.
        if (sampleTime.minus(lastSample).compareTo(ShakeThresholds.minInterval) < 0) {
            return;
        }

        float[] values = event.values;
        Preconditions.checkNotNullExpressionValue(values, "values");
        float accel = (float) Math.sqrt(
                values[0] * values[0]
                        + values[1] * values[1]
                        + values[2] * values[2]
        ) - 9.80665f; // remove gravity

        // Shake detection: more than 1.5 g away from gravity
        if (Math.abs(accel) > 14.709975242614746) {
            // A gap longer than 3 s since the last strong reading starts a new count. For example,
            // strong readings at 0 s, 1 s and 2 s fire the callback, while readings at 0 s, 1 s
            // and 5 s leave the count at 1.
            if (sampleTime.minus(lastSample).compareTo(ShakeThresholds.shakeWindow) > 0) {
                count = 0;
            }
            lastSample = sampleTime;
            if (++count >= 3) {
                callback.invoke();
                // Resetting after firing means three more strong readings are needed before the
                // callback runs again.
                count = 0;
            }
        }
    }

    /**
     * Accuracy changes do not affect detection.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
