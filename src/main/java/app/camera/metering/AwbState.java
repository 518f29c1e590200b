/*
 * Pairs an AWB mode and state as plain ints with value equality. hashCode is mode*31 plus state,
 * so mode 1 with state 2 gives 33.
 */
package app.camera.metering;

public final class AwbState {
    public final int mode;
    public final int state;

    @Override
    public final String toString() {
        return j1.u_2.i("AwbState(mode=", mode, ", state=", state, ")");
    }

    public AwbState(int mode, int state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AwbState)) {
            return false;
        }
        AwbState other = (AwbState) obj;
        if (mode != other.mode) {
            return false;
        }
        return state == other.state;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(mode) * 31;
        return Integer.hashCode(state) + i;
    }
}
