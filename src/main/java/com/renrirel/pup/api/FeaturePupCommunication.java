/*
 * Singleton Feature marker; the private constructor leaves instance as the only object of this
 * class.
 */
package com.renrirel.pup.api;

import features.Feature;

public final class FeaturePupCommunication implements Feature {

    public static final FeaturePupCommunication instance = new FeaturePupCommunication();

    private FeaturePupCommunication() {
    }
}
