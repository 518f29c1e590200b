/*
 * Records what one flash reported for a capture: its model, serial and version strings, its
 * energy, an optional duration and colour temperature, a didFlashHit flag and an int mode code. It
 * is an immutable value: equals compares all eight fields, hashCode is built from the same fields
 * in the same order, and toString prints the mode by name.
 */
package camera.capture3;

import energy.EnergyValue;
import calibration.CalibrationPhase;
import device.messages.DeviceUtils;
import devices.DeviceModel;
import temperature.Kelvin;
import timing.Duration;
import kotlin.jvm.internal.Intrinsics;

public final class FlashCaptureResult {
    public final boolean didFlashHit;
    public final EnergyValue energy;
    public final Duration duration;
    public final int flashMode;
    public final DeviceModel model;
    public final String serial;
    public final String version;
    public final Kelvin temperature;

    public FlashCaptureResult(DeviceModel model, String serial, String version, EnergyValue energy, Duration duration, Kelvin temperature, boolean didFlashHit, int flashMode) {
        // A null model, serial, version or energy throws NullPointerException naming the
        // parameter, while duration and temperature may be null.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(serial, "serial");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(energy, "energy");
        DeviceUtils.requireNonNull(flashMode, "flashMode");
        this.model = model;
        this.serial = serial;
        this.version = version;
        this.energy = energy;
        this.duration = duration;
        this.temperature = temperature;
        this.didFlashHit = didFlashHit;
        this.flashMode = flashMode;
    }

    @Override
    public final int hashCode() {
        // The hash starts from model.hashCode() * 31 and folds in serial and then version through
        // DeviceUtils.hashCombineString. Energy's hash is then added and the sum multiplied by 31.
        int hashCombineString = DeviceUtils.hashCombineString(this.version, DeviceUtils.hashCombineString(this.serial, this.model.hashCode() * 31, 31), 31);
        int hash = (this.energy.hashCode() + hashCombineString) * 31;
        Duration duration = this.duration;
        // A missing duration, and likewise a missing temperature, contributes 0 at its step
        // instead of failing.
        hash = (hash + (duration == null ? 0 : duration.hashCode())) * 31;
        Kelvin kelvin = this.temperature;
        hash = (hash + (kelvin != null ? kelvin.hashCode() : 0)) * 31;
        // didFlashHit adds 1 when true and 0 when false. flashMode then enters as
        // CalibrationPhase.toIndex(flashMode), with no multiply after it.
        hash = (hash + (this.didFlashHit ? 1 : 0)) * 31;
        return CalibrationPhase.toIndex(this.flashMode) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlashCaptureResult)) {
            return false;
        }
        FlashCaptureResult flashCaptureResult = (FlashCaptureResult) obj;
        // Nullable fields compare through Intrinsics.areEqual, so two results that both lack a
        // duration can still match. The flag and the mode compare as primitives.
        if (!Intrinsics.areEqual((Object) this.model, (Object) flashCaptureResult.model) || !Intrinsics.areEqual((Object) this.serial, (Object) flashCaptureResult.serial) || !Intrinsics.areEqual((Object) this.version, (Object) flashCaptureResult.version) || !Intrinsics.areEqual((Object) this.energy, (Object) flashCaptureResult.energy) || !Intrinsics.areEqual((Object) this.duration, (Object) flashCaptureResult.duration) || !Intrinsics.areEqual((Object) this.temperature, (Object) flashCaptureResult.temperature) || this.didFlashHit != flashCaptureResult.didFlashHit || this.flashMode != flashCaptureResult.flashMode) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        DeviceModel deviceModel = this.model;
        String serial = this.serial;
        String version = this.version;
        EnergyValue energy = this.energy;
        Duration duration = this.duration;
        Kelvin kelvin = this.temperature;
        boolean didFlashHit = this.didFlashHit;
        int flashMode = this.flashMode;
        // The mode is shown by the name DeviceUtils.modeName returns, not as the raw int.
        String modeName = DeviceUtils.modeName(flashMode);
        StringBuilder sb = new StringBuilder();
        sb.append("FlashCaptureResult(model=");
        sb.append(deviceModel);
        sb.append(", serial=");
        sb.append(serial);
        sb.append(", version=");
        sb.append(version);
        sb.append(", energy=");
        sb.append(energy);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", temperature=");
        sb.append(kelvin);
        sb.append(", didFlashHit=");
        sb.append(didFlashHit);
        sb.append(", flashMode=");
        sb.append(modeName);
        sb.append(")");
        return sb.toString();
    }
}
