/*
 * Looks up per-camera color settings in the repository's current combined calibration state, and
 * uses DefaultConfiguration.DEFAULT for cameras with no stored entry.
 */
package camera.calibration;

import app.calibration.CalibrationData;
import app.calibration.CalibrationDataProvider;
import app.calibration.CalibrationRepository;

import camera.color2.CameraSettingsSource;
import camera.color2.ItemState;
import camera.color2.DefaultConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSettingsLookup implements CameraSettingsSource {
    public final CalibrationDataProvider calibrationProvider;

    public CameraSettingsLookup(CalibrationDataProvider calibrationDataProvider) {
        Intrinsics.checkNotNullParameter(calibrationDataProvider, "calibrationDataProvider");
        this.calibrationProvider = calibrationDataProvider;
    }

    @Override
    public final ItemState getCameraSettings(String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        // Reads the state's current value on every call; the provider must be a
        // CalibrationRepository or the cast throws.
        ItemState colorDetail = (ItemState) ((CalibrationData) ((CalibrationRepository) this.calibrationProvider).combinedState.getValue()).colors.get(cameraId);
        // A key mapped to null is treated the same as a missing key, so callers never get null.
        return colorDetail == null ? DefaultConfiguration.DEFAULT : colorDetail;
    }
}
