/*
 * Immutable value whose equality and hash cover the id, both centers, the result option and the
 * energy list. Only flashEnergies is checked for null, but hashCode dereferences id, result and
 * flashEnergies, so hashing needs all three non-null.
 */
package camera.capture2;

import checks.Preconditions;
import device.messages.DeviceUtils;
import java.util.List;

/**
 * One quavatia measurement: dark and pixel centers, the resulting classification and the flash
 * energy list.
 */
public final class Quavatia {
    public final String id;
    public final double darkCenter;
    public final double pxCenter;
    public final ModeOption result;
    /**
     * Raw List, so element types are unchecked; equality and hash follow the List contract's
     * element-wise rules.
     */
    public final List flashEnergies;

    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof Quavatia) ? false : !Preconditions.areEqual(id, ((Quavatia)obj).id) ? false : !Preconditions.areEqual(darkCenter, ((Quavatia)obj).darkCenter) ? false : !Preconditions.areEqual(pxCenter, ((Quavatia)obj).pxCenter) ? false : !Preconditions.areEqual(result, ((Quavatia)obj).result) ? false : !Preconditions.areEqual(flashEnergies, ((Quavatia)obj).flashEnergies) ? false : true;
    }

    public final int hashCode() {
        // Hash order is id, darkCenter, pxCenter, then the result hash is added and the sum
        // multiplied by 31, and finally the list hash is added.
        return (result.hashCode() + DeviceUtils.hashCombineDouble(pxCenter, DeviceUtils.hashCombineDouble(darkCenter, id.hashCode() * 31, 31), 31)) * 31 + flashEnergies.hashCode();
    }

    public final String toString() {
        return (new StringBuilder("Quavatia(id=")).append(id).append(", darkCenter=").append(darkCenter).append(", pxCenter=").append(pxCenter).append(", result=").append(result).append(", flashEnergies=").append(flashEnergies).append(')').toString();
    }

    public Quavatia(String id, double darkCenter, double pxCenter, ModeOption result, List flashEnergies) {
        super();
        Preconditions.checkNotNull(flashEnergies, "flashEnergies");
        this.id = id;
        this.darkCenter = darkCenter;
        this.pxCenter = pxCenter;
        this.result = result;
        this.flashEnergies = flashEnergies;
    }
}
