/*
 * Pairs an Android Image with the configuration it was captured for; both fields are final and set
 * once.
 */
package app.capture2;

import android.media.Image;

import camera.ImageConfiguration;
import checks.Preconditions;

/**
 * An image received for one configuration of a capture (batch or frame callback).
 */
public final class CapturedImage {
    public final Image image;
    public final ImageConfiguration configuration;

    public CapturedImage(Image image, ImageConfiguration configuration) {
        // Both arguments are checked before either field is assigned, in parameter order.
        Preconditions.checkNotNullParameter(image, "image");
        Preconditions.checkNotNullParameter(configuration, "configuration");
        this.image = image;
        this.configuration = configuration;
    }
}
