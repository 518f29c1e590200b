/*
 * Exposes one shared, stateless Feature instance; the private constructor blocks other copies.
 */
package com.renrirel.camera;

import features.Feature;

public final class FeatureCamera implements Feature {
    public static final FeatureCamera instance = new FeatureCamera();

    private FeatureCamera() {
    }
}
