/*
 * Holds one enabled flag. equals compares only that flag, and hashCode gives 1 or 0 to match.
 */
package device.messages;

public final class LedShowKelvinMetadataAllowed extends DeviceMessage {
    public final boolean enabled;

    public LedShowKelvinMetadataAllowed(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // Unlike the other flag messages, this one builds its text by plain concatenation, giving
        // for example LedShowKelvinMetadataAllowed(enabled=true).
        return "LedShowKelvinMetadataAllowed(enabled=" + this.enabled + ")";
    }

    @Override
    public boolean equals(final Object object0) {
        if (this == object0) {
            return true;
        } else if (!(object0 instanceof LedShowKelvinMetadataAllowed)) {
            return false;
        } else if (this.enabled != ((LedShowKelvinMetadataAllowed) object0).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.enabled ? 1 : 0;
    }
}
