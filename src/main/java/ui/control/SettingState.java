/*
 * Immutable set of four flags for availability, selection, activation and auto mode, with value
 * equality and hashing over all four.
 */
package ui.control;

public final class SettingState {
    public final boolean isAvailable;
    public final boolean isSelected;
    public final boolean isActivated;
    public final boolean isAuto;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SettingState)) {
            return false;
        }
        SettingState other = (SettingState) object;
        // Flags are compared in declaration order, and the last comparison is returned directly.
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        if (this.isActivated != other.isActivated) {
            return false;
        }
        return this.isAuto == other.isAuto;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as 0 or 1 with a multiplier of 31. All false gives 0, and all true
        // gives ((31+1)*31+1)*31+1 = 30784.
        int isAvailable = this.isAvailable ? 1 : 0;
        int selected = isAvailable * 31;

        int isSelected = this.isSelected ? 1 : 0;
        int activated = (selected + isSelected) * 31;

        int isActivated = this.isActivated ? 1 : 0;
        int auto = (activated + isActivated) * 31;

        int isAuto = this.isAuto ? 1 : 0;
        return auto + isAuto;
    }

    @Override
    public final String toString() {
        boolean available = this.isAvailable;
        boolean isSelected = this.isSelected;
        boolean isActivated = this.isActivated;
        boolean isAuto = this.isAuto;
        StringBuilder sb = new StringBuilder();
        sb.append("SettingState(isAvailable=");
        sb.append(available);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(", isActivated=");
        sb.append(isActivated);
        sb.append(", isAuto=");
        sb.append(isAuto);
        sb.append(")");
        return sb.toString();
    }

    // Each set bit of i replaces the matching argument with its default value.
    public SettingState(boolean isAvailable, boolean isSelected, boolean isActivated, boolean isAuto, int i) {
        // Bit 1 sets isAvailable to true, bit 2 sets isSelected to false, bit 4 sets isActivated
        // to true and bit 8 sets isAuto to false. A mask of 5 forces isAvailable and isActivated
        // to true and keeps the other two arguments, and a mask of 0 keeps all four.
        isAvailable = ((i & 1) != 0) ? true : isAvailable;
        isSelected = ((i & 2) != 0) ? false : isSelected;
        isActivated = ((i & 4) != 0) ? true : isActivated;
        isAuto = ((i & 8) != 0) ? false : isAuto;

        this.isAvailable = isAvailable;
        this.isSelected = isSelected;
        this.isActivated = isActivated;
        this.isAuto = isAuto;
    }
}
