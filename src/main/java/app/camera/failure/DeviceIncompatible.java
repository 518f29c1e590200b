/*
 * Result exception for an incompatible device; its msg field defines toString, equals and
 * hashCode, so equal messages mean equal objects.
 */
package app.camera.failure;

import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class DeviceIncompatible extends CameraResultException {

    public final String msg;

    @Override
    public final String toString() {
        return SpecialEffectsUtils.concatThreeStrings("DeviceIncompatible(msg=", msg, ")");
    }

    public DeviceIncompatible(String str) {
        super(str);
        this.msg = str;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceIncompatible)) {
            return false;
        }
        DeviceIncompatible other = (DeviceIncompatible) o;
        if (!Preconditions.areEqual(msg, other.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constructing with a null message makes this throw NullPointerException.
        return msg.hashCode();
    }

}
