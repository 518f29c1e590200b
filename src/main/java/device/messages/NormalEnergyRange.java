/*
 * Immutable incoming message giving a minimum and maximum energy for one channel id. Equality,
 * hash and text cover all three fields in the order channel, min, max.
 */
package device.messages;

public final class NormalEnergyRange extends DeviceMessage {



    public final int channelId;
    public final int energyMin;
    public final int energyMax;

    /**
     * Stores min and max exactly as given; nothing here orders them or checks that min is at most
     * max.
     */
    public NormalEnergyRange(int channelId, int energyMin, int energyMax) {
        this.channelId = channelId;
        this.energyMin = energyMin;
        this.energyMax = energyMax;
    }


        @Override
    public int hashCode() {
        // The channel id seeds the hash multiplied by 31, so channel 1 starts at 31 before
        // energyMin is folded in.
        int result = Integer.hashCode(channelId) * 31;
        // energyMin is combined through DeviceUtils.hashCombineInt with the running result and the
        // multiplier 31.
        result = DeviceUtils.hashCombineInt(energyMin, result, 31);
        // energyMax is added last, without a further multiply.
        return Integer.hashCode(energyMax) + result;
    }

    @Override
    public String toString() {
        return "NormalEnergyRange(channelId=" + channelId + ", energyMin=" + energyMin + ", energyMax=" + energyMax + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NormalEnergyRange)) return false;
        NormalEnergyRange other = (NormalEnergyRange) o;
        if (channelId != other.channelId) return false;
        if (energyMin != other.energyMin) return false;
        if (energyMax != other.energyMax) return false;
        return true;
    }
}
