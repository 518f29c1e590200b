/*
 * Four kinds of frame-duration support; @Keep stops code shrinking from removing or renaming the
 * constants.
 */
package com.renrirel.capture.calibration.repository.source;

import androidx.annotation.Keep;

@Keep
public enum FirebaseFrameDurationSupportType {
    NotSupported,
    AnyDuration,
    SpecificDurations,
    FixedDuration;

    private FirebaseFrameDurationSupportType() {
    }
}
