/*
 * Singleton Feature whose only instance is INSTANCE, because the constructor is private.
 */
package com.renrirel.capture.model.compatibility;

import features.Feature;

public final
class FeatureAppUpdate implements Feature {

    public static final FeatureAppUpdate INSTANCE = new FeatureAppUpdate();

    private FeatureAppUpdate() {}
}
