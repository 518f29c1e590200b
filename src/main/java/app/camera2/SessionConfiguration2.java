/*
 * Value type describing a capture session: device characteristics, one preview target and a list
 * of image surfaces. The scheduler flag is derived from the characteristics at construction, and
 * getAllSurfaces gives every surface the configuration holds.
 */
package app.camera2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SessionConfiguration2 {
    public final DeviceCharacteristics characteristics;
    public final PreviewTarget previewSurface;
    public final List imageSurfaces;
    /**
     * Picks the session's frame scheduler (see app.capture2.SchedulerFactory): true when the session
     * runs at a stable, fixed frame rate.
     */
    public final boolean schedulerKey;

    public SessionConfiguration2(DeviceCharacteristics characteristics, PreviewTarget previewSurface, List imageSurfaces) {
        // Only characteristics and previewSurface are null-checked here.
        Intrinsics.checkNotNullParameter(characteristics, "characteristics");
        Intrinsics.checkNotNullParameter(previewSurface, "previewSurface");
        this.characteristics = characteristics;
        this.previewSurface = previewSurface;
        this.imageSurfaces = imageSurfaces;
        // The flag is read once from hasStableFrameRate here, and equals, hashCode and toString
        // leave it out.
        this.schedulerKey = characteristics.hasStableFrameRate;
    }

    public final List getAllSurfaces() {
        // Returns a new list with the image surfaces first and the preview appended last. Example:
        // two image surfaces give a three-element list ending with previewSurface.
        return CollectionsKt.plus(imageSurfaces, previewSurface);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionConfiguration2)) return false;

        SessionConfiguration2 other = (SessionConfiguration2) obj;
        if (!Intrinsics.areEqual(characteristics, other.characteristics))
            return false;
        if (!Intrinsics.areEqual(previewSurface, other.previewSurface))
            return false;
        if (!Intrinsics.areEqual(imageSurfaces, other.imageSurfaces)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = characteristics.hashCode();
        result = 31 * result + previewSurface.hashCode();
        result = 31 * result + imageSurfaces.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The label reads SessionConfiguration rather than the class name.
        return "SessionConfiguration(characteristics=" + characteristics + ", previewSurface=" + previewSurface + ", imageSurfaces=" + imageSurfaces + ")";
    }
}
