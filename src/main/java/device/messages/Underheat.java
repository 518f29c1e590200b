/*
 * Holds one active flag. equals compares only that flag, and hashCode maps true to 1 and false to
 * 0 to stay consistent.
 */
package device.messages;

public final class Underheat extends DeviceMessage {
    public final boolean active;

    public Underheat(boolean active) {
        this.active = active;
    }

    @Override
    public String toString() {
        // DeviceUtils.joinWithBoolean joins the prefix, the flag and the closing parenthesis.
        return DeviceUtils.joinWithBoolean("Underheat(active=", this.active, ")");
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof Underheat)) {
            return false;
        }
        if(this.active != ((Underheat)object0).active) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.active ? 1 : 0;
    }
}
