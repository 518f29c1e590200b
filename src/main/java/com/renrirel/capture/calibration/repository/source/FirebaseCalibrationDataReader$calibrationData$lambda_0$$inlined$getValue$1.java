/*
 * An empty GenericTypeIndicator subclass whose generic superclass records FirebaseCalibrationData
 * for typed snapshot reads.
 */
package com.renrirel.capture.calibration.repository.source;

import com.google.firebase.database.GenericTypeIndicator;

public final class FirebaseCalibrationDataReader$calibrationData$lambda_0$$inlined$getValue$1 extends GenericTypeIndicator<FirebaseCalibrationData> {
}
