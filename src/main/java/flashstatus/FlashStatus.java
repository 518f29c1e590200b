/*
 * An immutable pair of reported fields. mode is kept as the raw int with no range check, so codes
 * outside the enum pass through.
 */
package flashstatus;

/**
 * A flash's reported status: its sync mode (a 1-based enum code, 1 = off) and whether it is
 * recharging.
 */
public final class FlashStatus {
    public final int mode;
    public final boolean recharging;

    public FlashStatus(int mode, boolean recharging) {
        this.mode = mode;
        this.recharging = recharging;
    }
}
