/*
 * Holds one dim flag. equals compares only that flag, and hashCode gives 1 for true and 0 for
 * false, which stays consistent with equals.
 */
package device.messages;

public final class DimDuringRecharge extends DeviceMessage {
    public final boolean dim;

    public DimDuringRecharge(boolean dim) {
        this.dim = dim;
    }

    @Override
    public String toString() {
        // DeviceUtils.joinWithBoolean joins the prefix, the flag and the closing parenthesis.
        return DeviceUtils.joinWithBoolean("DimDuringRecharge(dim=", this.dim, ")");
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof DimDuringRecharge)) {
            return false;
        }
        if(this.dim != ((DimDuringRecharge)object0).dim) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.dim ? 1 : 0;
    }
}
