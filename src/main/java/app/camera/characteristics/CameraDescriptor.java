/*
 * Immutable value describing one camera by its id, the way it faces and its focal length as a 35
 * mm equivalent. Equality and hashing both cover all three fields, so descriptors can act as map
 * keys or set members.
 */
package app.camera.characteristics;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class CameraDescriptor {
    public final String id;
    public final CameraDirection direction;
    public final int focalLength35mmEqv;

    public CameraDescriptor(String cameraId, CameraDirection direction, int focalLength35mmEqv) {
        this.id = cameraId;
        this.direction = direction;
        this.focalLength35mmEqv = focalLength35mmEqv;
    }

    @Override
    public final String toString() {
        return Strings.concat(new StringBuilder().append("CameraDescriptor(id=").append(id).append(", direction=").append(direction)
                .append(", focalLength35mmEqv="), focalLength35mmEqv, ")");
    }

    @Override
    public final int hashCode() {
        // The hash combines the fields with multiplier 31: (id hash * 31 + direction hash) * 31 +
        // focal length. For id "0" the id hash is 48.
        return (((id.hashCode() * 31) + direction.hashCode()) * 31) + Integer.hashCode(focalLength35mmEqv);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraDescriptor)) {
            return false;
        }
        CameraDescriptor cameraDescriptor = (CameraDescriptor) other;
        if (!Intrinsics.areEqual(id, cameraDescriptor.id)) {
            return false;
        }
        return direction == cameraDescriptor.direction && focalLength35mmEqv == cameraDescriptor.focalLength35mmEqv;
    }
}
