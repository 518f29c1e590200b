/*
 * Device event saying a device with the given id was added; it is a value type, equal and hashed
 * by the id alone.
 */
package app.devicemanagement;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAdded extends DeviceEvent {

    public final String id;

    /**
     * A null id throws here at construction, so every instance holds a non-null id.
     */
    public DeviceAdded(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DeviceAdded)) return false;

        DeviceAdded that = (DeviceAdded) other;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceAdded(id=");
        sb.append(this.id);
        sb.append(")");
        return sb.toString();
    }
}
