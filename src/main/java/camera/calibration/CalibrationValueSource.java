/*
 * Supplies the flash sync time from the repository's current combined calibration state, and a
 * fixed default duration when none is stored.
 */
package camera.calibration;

import app.calibration.CalibrationData;
import app.calibration.CalibrationDataProvider;
import app.calibration.CalibrationRepository;

import app.scheduling.ValueSupplier;

import config.ConfigSelector;

import kotlin.jvm.internal.Intrinsics;

import timing.Duration;

public final class CalibrationValueSource implements ValueSupplier {
    public final CalibrationDataProvider calibrationProvider;

    public CalibrationValueSource(CalibrationDataProvider calibrationDataProvider) {
        Intrinsics.checkNotNullParameter(calibrationDataProvider, "calibrationDataProvider");
        this.calibrationProvider = calibrationDataProvider;
    }

    @Override
    public final Object getCalibrationValue() {
        // Reads the state's current value on every call, so it follows the latest update; the
        // provider must be a CalibrationRepository or the cast throws ClassCastException.
        Duration saved = ((CalibrationData) ((CalibrationRepository) this.calibrationProvider).combinedState.getValue()).flashSyncTime;
        return saved == null ? ConfigSelector.durationOf(0, 3) : saved;
    }
}
