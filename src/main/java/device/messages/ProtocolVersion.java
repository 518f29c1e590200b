/*
 * Immutable incoming message carrying an integer protocol version; equality, hash and text use
 * that number alone.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;

public final class ProtocolVersion extends DeviceMessage {

    public final int version;

    public ProtocolVersion(int version) { this.version = version; }

    /**
     * SpecialEffectsUtils joins the prefix, the version and the suffix into the text form.
     */
    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("ProtocolVersion(version=", version, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProtocolVersion)) return false;
        ProtocolVersion other = (ProtocolVersion) o;
        if (version != other.version) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the version itself, so version 2 hashes to 2.
        int result = Integer.hashCode(version);
        return result;
    }
}
