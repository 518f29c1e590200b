/*
 * Exposes one shared, stateless Feature instance; the private constructor blocks other copies.
 */
package com.renrirel.capture.calibration;

import features.Feature;

public final class FeatureCalibration implements Feature {
    public static final FeatureCalibration instance = new FeatureCalibration();

    private FeatureCalibration() {
    }
}
