/*
 * Message with two final intensity bounds, stored as given without checking their order. Only
 * toString is overridden, so two instances compare by identity.
 */
package messages;

import device.messages.DeviceMessage;

/**
 * Message that gives the lowest and highest intensity the device's light accepts.
 */
public final class IntensityRange extends DeviceMessage {
    public final int minIntensity;
    public final int maxIntensity;

    public IntensityRange(int minIntensity, int maxIntensity) {
        this.minIntensity = minIntensity;
        this.maxIntensity = maxIntensity;
    }

    @Override
    public String toString() {
        return "IntensityRange(minIntensity=" + minIntensity + ", maxIntensity=" + maxIntensity + ")";
    }
}
