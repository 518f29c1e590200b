/*
 * Immutable value pairing an int sync state with a recharging flag, whose equality, hash and text
 * all come from both fields.
 */
package sync;

import app.gesture.h_2;

import s.f_2;

public final class SyncStateInfo {
    public final boolean isRecharging;
    public final int syncState;

    public SyncStateInfo(int syncState, boolean isRecharging) {
        rf.a_2.w(syncState, "syncState");
        this.syncState = syncState;
        this.isRecharging = isRecharging;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncStateInfo)) {
            return false;
        }
        SyncStateInfo syncStateInfo = (SyncStateInfo) obj;
        // Two instances are equal exactly when both fields match.
        if (this.syncState != syncStateInfo.syncState) {
            return false;
        }
        if (this.isRecharging != syncStateInfo.isRecharging) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a multiple of 31 plus 1 when recharging; e.g. if f_2.d returned 2,
        // recharging gives 63 and not recharging gives 62.
        int d = (f_2.d(this.syncState) + 0) * 31;
        boolean recharging = this.isRecharging;
        return d + (recharging ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text reads like "State(syncState=..., isRecharging=true)".
        StringBuilder builder = h_2.m("State(syncState=");
        builder.append(h_2.G(this.syncState));
        builder.append(", isRecharging=");
        builder.append(this.isRecharging);
        builder.append(")");
        return builder.toString();
    }
}
