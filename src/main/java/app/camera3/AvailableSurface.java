/*
 * Value for a preview surface that is ready to use, pairing a SurfaceTexture with the Surface
 * built on it. Equality and hashing cover both fields, so two values match only when both wrapped
 * objects are equal by their own equals.
 */
package app.camera3;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import checks.Preconditions;

public final class AvailableSurface extends ChannelValueB {
    public final SurfaceTexture texture;
    /**
     * Unlike texture, this is not null-checked here, yet hashCode calls its hashCode.
     */
    public final Surface nativeSurface;
    public AvailableSurface(SurfaceTexture texture, Surface nativeSurface) {
        Preconditions.checkNotNullParameter(texture, "texture");
        this.texture = texture;
        this.nativeSurface = nativeSurface;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailableSurface)) {
            return false;
        }
        AvailableSurface availableSurface = (AvailableSurface) other;
        if (!Preconditions.areEqual(this.texture, availableSurface.texture)) {
            return false;
        }
        if (!Preconditions.areEqual(this.nativeSurface, availableSurface.nativeSurface)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard fold in equals order: texture hash times 31, plus the surface hash.
        int r0 = this.texture.hashCode() * 31;
        return this.nativeSurface.hashCode() + r0;
    }

    @Override
    public String toString() {
        return "Available(texture=" + this.texture + ", nativeSurface=" + this.nativeSurface + ")";
    }
}
