/*
 * Value message wrapping a raw List of supported values. Equality goes through
 * Preconditions.areEqual and hashing through the list's own hashCode, so by the List contract two
 * messages with equal lists hash alike.
 */
package device.messages;

import checks.Preconditions;

import java.util.List;

public final class AutoStandbyTimeoutSupportedValues extends DeviceMessage {
    public final List supportedValues;

    public AutoStandbyTimeoutSupportedValues(List list) {
        this.supportedValues = list;
    }

    @Override 
    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof AutoStandbyTimeoutSupportedValues && Preconditions.areEqual(this.supportedValues, ((AutoStandbyTimeoutSupportedValues)obj).supportedValues);
    }

    @Override 
    public int hashCode() {
        // Needs a non-null list, because the constructor stores whatever it is given without a
        // check.
        return this.supportedValues.hashCode();
    }

    @Override 
    public String toString() {
        return "AutoStandbyTimeoutSupportedValues(supportedValues=" + this.supportedValues + ")";
    }
}
