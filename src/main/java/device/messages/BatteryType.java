package device.messages;

/**
 * Battery types with their codes.
 */
public enum BatteryType {

    /**
     * The codes equal the ordinals 0 to 3, so reordering the constants would break that match.
     */
    AutoDetect(0),
    Nimh(1),
    Alkaline(2),
    Lithium(3);

    public final int code;

    private BatteryType(int code) {
        this.code = code;
    }
}
