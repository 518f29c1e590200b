/*
 * Each constant stores its code in a final field, so reordering the constants would change
 * ordinal() but not code.
 */
package device.messages;

/**
 * The air energy groups A to F with the codes sent for them on the wire.
 */
public enum EnergyGroup {

    /**
     * The codes follow the group order from 0; AirGroupV2 sends code as one byte.
     */
    A(0),
    B(1),
    C(2),
    D(3),
    E(4),
    F(5);

    public final int code;

    private EnergyGroup(int code) {
        this.code = code;
    }
}
