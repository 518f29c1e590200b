/*
 * Pairs a head id with a row count held in value. Equality requires both to match, and hashCode is
 * 31 × id + value, so id 1 with value 8 gives 39.
 */
package device.messages;

/**
 * Device report of how many rows the HSS limits table of one head has (the rows follow as
 * {@link HssLimitsTableRow}); its wire id and payload layout appear nowhere in the sources, so no
 * decoder produces it yet.
 */
public final class HssTableInfo extends DeviceMessage {
    public final int id;
    public final int value;

    /**
     * Neither field is range-checked here, so a zero or negative count is stored as given.
     */
    public HssTableInfo(int id, int value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HssTableInfo)) return false;
        HssTableInfo other = (HssTableInfo) o;
        return id == other.id && value == other.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(id) * 31 + Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "HssTableInfo(id=" + id + ", value=" + value + ")";
    }
}
