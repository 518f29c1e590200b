/*
 * Pairs an image that arrived before its request with the timeout runnable posted for it.
 * FrameCaptureCallback takes the image and removes that runnable once a request with the same
 * timestamp starts.
 */
package app.capture2;

import android.media.Image;

import checks.Preconditions;

/**
 * Pending image that arrived before callback
 */
public final class QueuedImage {
    public final android.media.Image image;
    public final Runnable timeoutCallback;

    public QueuedImage(android.media.Image image, Runnable runnable) {
        super();
        // Only the image is checked; the runnable is stored unchecked.
        Preconditions.checkNotNullParameter(image, "image");
        this.image = image;
        this.timeoutCallback = runnable;
    }

    /**
     * Equal when both the image and the timeout runnable are equal by Preconditions.areEqual.
     */
    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(!(object instanceof QueuedImage)) {
            return false;
        } else {
            QueuedImage obj = (QueuedImage)object;
            if(!Preconditions.areEqual(this.image, obj.image)) {
                return false;
            } else if(!Preconditions.areEqual(this.timeoutCallback, obj.timeoutCallback)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: an image hash of 4 and a runnable hash of 7 give 4*31 + 7 = 131.
        return this.timeoutCallback.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The output format is QueuedImage(image=..., timeoutCallback=...).
        Image image = this.image;
        Runnable timeoutCallback = this.timeoutCallback;
        StringBuilder sb = new StringBuilder();
        sb.append("QueuedImage(image=");
        sb.append(image);
        sb.append(", timeoutCallback=");
        sb.append(timeoutCallback);
        sb.append(")");
        String text = sb.toString();
        return text;
    }
}
