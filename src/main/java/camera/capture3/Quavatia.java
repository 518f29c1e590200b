/*
 * Equality, hashing and toString all walk the six fields in constructor order. The int result code
 * is printed as a name and hashed as an index, and the two doubles compare by boxed value.
 */
package camera.capture3;

import java.util.List;
import java.util.UUID;

import calibration.CalibrationPhase;
import device.messages.DeviceUtils;
import exposure.ExposureTime;
import kotlin.jvm.internal.Intrinsics;

/**
 * One quavatia measurement: exposure, dark and pixel centres, a quality code and the flash
 * energies.
 */
public final class Quavatia {
    public final double darkCenter;
    public final List flashEnergies;
    public final ExposureTime exposure;
    public final UUID id;
    public final double pxCenter;
    public final int result;

    public Quavatia(UUID id, ExposureTime exposure, double darkCenter, double pxCenter, int result, List flashEnergies) {
        // A null id, exposure or flashEnergies throws NullPointerException naming the parameter,
        // so later hashing and comparison can call them directly.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(exposure, "exposure");
        DeviceUtils.requireNonNull(result, "result");
        Intrinsics.checkNotNullParameter(flashEnergies, "flashEnergies");
        this.id = id;
        this.exposure = exposure;
        this.darkCenter = darkCenter;
        this.pxCenter = pxCenter;
        this.result = result;
        this.flashEnergies = flashEnergies;
    }

    @Override
    public final int hashCode() {
        // The hash seeds with id.hashCode() * 31, adds exposure and multiplies by 31, then folds
        // darkCenter and pxCenter in through DeviceUtils.hashCombineDouble. It then adds
        // CalibrationPhase.toIndex(result), multiplies by 31 and adds the list hash last.
        return this.flashEnergies.hashCode() + ((CalibrationPhase.toIndex(this.result) + DeviceUtils.hashCombineDouble(this.pxCenter, DeviceUtils.hashCombineDouble(this.darkCenter, (this.exposure.hashCode() + (this.id.hashCode() * 31)) * 31, 31), 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Quavatia)) {
            return false;
        }
        Quavatia quavatia = (Quavatia) obj;
        // The centres are boxed and compared with Double.equals, so NaN matches NaN while 0.0 and
        // -0.0 differ, unlike with the == operator.
        if (!Intrinsics.areEqual((Object) this.id, (Object) quavatia.id) || !Intrinsics.areEqual((Object) this.exposure, (Object) quavatia.exposure) || !Intrinsics.areEqual(Double.valueOf(this.darkCenter), Double.valueOf(quavatia.darkCenter)) || !Intrinsics.areEqual(Double.valueOf(this.pxCenter), Double.valueOf(quavatia.pxCenter)) || this.result != quavatia.result || !Intrinsics.areEqual((Object) this.flashEnergies, (Object) quavatia.flashEnergies)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        UUID uuid = this.id;
        ExposureTime exposureTime = this.exposure;
        double darkCenter = this.darkCenter;
        double pxCenter = this.pxCenter;
        int result = this.result;
        // The result code prints as the name DeviceUtils.pixelQualityName gives it, not as a
        // number.
        String pixelQualityName = DeviceUtils.pixelQualityName(result);
        List list = this.flashEnergies;
        StringBuilder sb = new StringBuilder();
        sb.append("Quavatia(id=");
        sb.append(uuid);
        sb.append(", exposure=");
        sb.append(exposureTime);
        sb.append(", darkCenter=");
        sb.append(darkCenter);
        sb.append(", pxCenter=");
        sb.append(pxCenter);
        sb.append(", result=");
        sb.append(pixelQualityName);
        sb.append(", flashEnergies=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
