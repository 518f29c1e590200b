/*
 * Immutable value holding the four item-animation durations read by BaseItemAnimator and its
 * subclasses, with equals, hashCode and toString all based on the four values.
 */
package app.animation2;

import text.Strings;

public final class ItemDurations {
    public final long addDuration;
    public final long changeDuration;
    public final long moveDuration;
    public final long removeDuration;

    /**
     * Parameters come in add, remove, change, move order, which differs from the field order;
     * callers passing them by position must follow this order.
     */
    public ItemDurations(long addDuration, long removeDuration, long changeDuration, long moveDuration) {
        this.addDuration = addDuration;
        this.removeDuration = removeDuration;
        this.changeDuration = changeDuration;
        this.moveDuration = moveDuration;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemDurations)) {
            return false;
        }
        ItemDurations itemDurations = (ItemDurations) obj;
        if (this.addDuration != itemDurations.addDuration) {
            return false;
        }
        if (this.removeDuration != itemDurations.removeDuration) {
            return false;
        }
        if (this.changeDuration != itemDurations.changeDuration) {
            return false;
        }
        if (this.moveDuration != itemDurations.moveDuration) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Feeds all four longs, in add, remove, change, move order, through Strings.combineHash,
        // so the result depends on every field that equals compares.
        int hashCode = Long.hashCode(this.moveDuration) + Strings.combineHash(this.changeDuration, Strings.combineHash(this.removeDuration, Long.hashCode(this.addDuration) * 31, 31), 31);
        return hashCode;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Durations(addDuration=");
        sb.append(this.addDuration);
        sb.append(", removeDuration=");
        sb.append(this.removeDuration);
        sb.append(", changeDuration=");
        sb.append(this.changeDuration);
        sb.append(", moveDuration=");
        sb.append(this.moveDuration);
        sb.append(')');
        return sb.toString();
    }
}
