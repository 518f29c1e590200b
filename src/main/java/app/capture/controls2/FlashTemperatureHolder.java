/*
 * RangeProvider that stores the non-null TemperatureCoordinator2 it is given and declares no
 * methods of its own.
 */
package app.capture.controls2;

import app.devicegroups.TemperatureCoordinator2;
import app.devicegroups.RangeProvider;
import kotlin.jvm.internal.Intrinsics;

public final class FlashTemperatureHolder implements RangeProvider {
    public final TemperatureCoordinator2 flashTemperatureSetting;

    public FlashTemperatureHolder(TemperatureCoordinator2 flashTemperatureSetting) {
        Intrinsics.checkNotNullParameter(flashTemperatureSetting, "flashTemperatureSetting");
        this.flashTemperatureSetting = flashTemperatureSetting;
    }
}
