/*
 * A single shared Feature instance; the private constructor keeps INSTANCE the only one.
 */
package com.renrirel.imagegallery.provider;

import features.Feature;

public final class ImageReaderFeature implements Feature {
    public static final ImageReaderFeature INSTANCE = new ImageReaderFeature();

    private ImageReaderFeature() {
    }
}
