/*
 * Describes one request waiting for an image: its configuration, start timestamp, success and
 * failure callbacks, and the timeout runnable that was posted for it. Equality, hashing and text
 * use all five fields.
 */
package app.capture2;

import camera.ImageConfiguration;
import checks.Preconditions;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import text.Strings;

/**
 * A request waiting for an image to become available
 */
public final class ImageRequest {
    public final ImageConfiguration configuration;
    /**
     * In FrameCaptureCallback this is the onCaptureStarted timestamp, the value queued images are
     * matched against.
     */
    public final long timestamp;
    public final Function2 onImageCaptured;
    public final Function1 onImageCaptureFailed;
    public final Runnable timeoutCallback;

    public ImageRequest(ImageConfiguration configuration, long nanoTimestampImage, Function2 onImageCaptured, Function1 onImageCaptureFailed, Runnable timeoutCallback) {
        this.configuration = configuration;
        this.timestamp = nanoTimestampImage;
        this.onImageCaptured = onImageCaptured;
        this.onImageCaptureFailed = onImageCaptureFailed;
        this.timeoutCallback = timeoutCallback;
    }

    @Override
    public final int hashCode() {
        // Configuration and timestamp are folded by Strings.combineHash into a base; then each
        // callback is added and the sum multiplied by 31 in turn. Example: base 5 and callback
        // hashes 1, 2 and 3 give (1+5)*31 = 186, then (2+186)*31 = 5828, then 5831.
        return this.timeoutCallback.hashCode() + (this.onImageCaptureFailed.hashCode() + (this.onImageCaptured.hashCode() + Strings.combineHash(this.timestamp, this.configuration.hashCode() * 31, 31)) * 31) * 31;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(!(object instanceof ImageRequest)) {
            return false;
        } else {
            ImageRequest obj = (ImageRequest) object;
            // Fields are compared in declaration order and the first mismatch returns false; the
            // timestamp is compared as an exact long.
            if (!Preconditions.areEqual(this.configuration, obj.configuration)) {
                return false;
            } else if (this.timestamp != obj.timestamp) {
                return false;
            } else if (!Preconditions.areEqual(this.onImageCaptured, obj.onImageCaptured)) {
                return false;
            } else if (!Preconditions.areEqual(this.onImageCaptureFailed, obj.onImageCaptureFailed)) {
                return false;
            } else if(!Preconditions.areEqual(this.timeoutCallback, obj.timeoutCallback)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The output format is ImageRequest(configuration=..., timestamp=..., onImageCaptured=...,
     * onImageCaptureFailed=..., timeoutCallback=...).
     */
    @Override
    public final String toString() {
        ImageConfiguration imageConfiguration = this.configuration;
        long timestamp = this.timestamp;
        Function2 onImageCaptured = this.onImageCaptured;
        Function1 onImageCaptureFailed = this.onImageCaptureFailed;
        Runnable runnable = this.timeoutCallback;

        StringBuilder sb = new StringBuilder();
        sb.append("ImageRequest(configuration=");
        sb.append(imageConfiguration);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", onImageCaptured=");
        sb.append(onImageCaptured);
        sb.append(", onImageCaptureFailed=");
        sb.append(onImageCaptureFailed);
        sb.append(", timeoutCallback=");
        sb.append(runnable);
        sb.append(")");

        return sb.toString();
    }
}
