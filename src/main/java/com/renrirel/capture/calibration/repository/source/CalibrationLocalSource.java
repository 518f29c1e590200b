/*
 * Holds an injected javax.inject.Provider; get() is never called here.
 */
package com.renrirel.capture.calibration.repository.source;

public final class CalibrationLocalSource {
    public final javax.inject.Provider storage;

    public CalibrationLocalSource(javax.inject.Provider storage) {
        this.storage = storage;
    }
}
