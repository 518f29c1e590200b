/*
 * Holds a calibration data provider so it can be passed on as a CalibrationConsumer; the getter
 * returns the same instance the constructor received.
 */
package camera.calibration;

import app.calibration.CalibrationDataProvider;

import app.capture.camera.CalibrationConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class CalibrationDataHolder implements CalibrationConsumer {
    public final CalibrationDataProvider calibrationDataProvider;

    public CalibrationDataHolder(CalibrationDataProvider calibrationDataProvider) {
        // A null provider fails here at once with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(calibrationDataProvider, "calibrationDataProvider");
        this.calibrationDataProvider = calibrationDataProvider;
    }

    @Override
    public final CalibrationDataProvider getCalibrationDataProvider() {
        return this.calibrationDataProvider;
    }
}
