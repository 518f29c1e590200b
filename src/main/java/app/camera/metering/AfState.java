/*
 * Holds one capture result's autofocus state, mode and focus-point id, any of which may be null,
 * with null-aware value equality across all three.
 */
package app.camera.metering;

import kotlin.jvm.internal.Intrinsics;

public final class AfState {
    public final Integer state;
    public final Integer mode;
    public final Integer pointId;

    public AfState(Integer state, Integer mode, Integer pointId) {
        this.state = state;
        this.mode = mode;
        this.pointId = pointId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AfState)) {
            return false;
        }
        AfState other = (AfState) o;
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(mode, other.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(pointId, other.pointId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer state = this.state;
        // Null fields hash as 0, and each step multiplies by 31. For example, state 1 with the
        // other two null gives (1*31+0)*31+0 = 961.
        int i = (state == null ? 0 : state.hashCode()) * 31;
        Integer mode = this.mode;
        int i1 = (i + (mode == null ? 0 : mode.hashCode())) * 31;
        Integer pointId = this.pointId;
        return i1 + (pointId != null ? pointId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer i = this.state;
        Integer i1 = this.mode;
        Integer i2 = this.pointId;
        return "AfState(state=" + i + ", mode=" + i1 + ", pointId=" + i2 + ")";
    }
}
