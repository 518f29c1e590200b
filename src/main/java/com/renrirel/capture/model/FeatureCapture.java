/*
 * Singleton Feature marker; the private constructor leaves INSTANCE as the only instance.
 */
package com.renrirel.capture.model;

import features.Feature;

public final class FeatureCapture implements Feature {
    public static final FeatureCapture INSTANCE = new FeatureCapture();

    private FeatureCapture() {
    }
}
