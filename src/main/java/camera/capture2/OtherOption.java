/*
 * Mode option with a caller-supplied name, kept both as the base name and as customName. The name
 * must be non-null.
 */
package camera.capture2;

import checks.Preconditions;

public final class OtherOption extends ModeOption {
    public final String customName;

    public final String toString() {
        return (new StringBuilder("Other(customName=")).append(customName).append(')').toString();
    }

    public OtherOption(String customName) {
        // Java requires the super call first, so the name is stored in the base before customName
        // is checked.
        super(customName);
        Preconditions.checkNotNull(customName, "customName");
        this.customName = customName;
    }

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof OtherOption) ? false : !Preconditions.areEqual(customName, ((OtherOption)obj).customName) ? false : true;
    }

    public final int hashCode() {
        return customName.hashCode();
    }
}
