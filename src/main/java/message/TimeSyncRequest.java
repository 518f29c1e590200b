/*
 * Command carrying only an id; equals, hashCode and toString use id alone, and encode builds a
 * packet with type byte 0.
 */
package message;

import app.gesture.SpecialEffectsUtils;

import core.CommandMessage;

/**
 * The Time Sync Request message.
 *
 * @param id The id of the request.
 */
public final class TimeSyncRequest extends CommandMessage {

    public final int id;

    public TimeSyncRequest(int id) {
        super();
        this.id = id;
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtils.concatWithIntAndSuffix("TimeSyncRequest(id=", id, ")");
    }

    @Override
    public final byte[] encode() {
        // Every field position except id is zero or null, and 190 takes the place of the value the
        // schedule messages pass as 128 or 168.
        return buildPacket(this, (byte) 0, (byte) 0, null, null, 0, 0, id, 0, 190, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSyncRequest)) {
            return false;
        } else {
            TimeSyncRequest otherRequest = (TimeSyncRequest) other;
            return this.id == otherRequest.id;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }
}
