/*
 * Groups the bonded-device, description, name and model sources that device discovery reads, and
 * owns one shared event flow for device events. Construction requires all four sources to be
 * non-null.
 */
package app.devicemanagement;

import app.prefs.MathUtils;
import devices.DeviceModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class DeviceRepositories {

    public final MutableSharedFlow events;

    public final MutableSharedFlow eventsFlow;

    public final BondedDeviceRepository bondedRepository;

    public final DescriptionRepository descriptionRepository;

    public final DeviceModelProvider modelProvider;

    public final DeviceNameManager nameManager;

    public DeviceRepositories(BondedDeviceRepository bondedDeviceRepository, DescriptionRepository descriptionRepository2, DeviceNameManager deviceNameManager, DeviceModelProvider deviceModelProvider) {
        Intrinsics.checkNotNullParameter(bondedDeviceRepository, "bondedDescriptionRepository");
        Intrinsics.checkNotNullParameter(descriptionRepository2, "descriptionRepository");
        Intrinsics.checkNotNullParameter(deviceNameManager, "deviceNameManager");
        Intrinsics.checkNotNullParameter(deviceModelProvider, "deviceModelProvider");
        this.bondedRepository = bondedDeviceRepository;
        this.descriptionRepository = descriptionRepository2;
        this.nameManager = deviceNameManager;
        this.modelProvider = deviceModelProvider;
        // Both event fields point at this single flow, so whatever is emitted through either one
        // reaches collectors of the other.
        this.eventsFlow = (MutableSharedFlow) MathUtils.createSharedFlow(0, Integer.MAX_VALUE, null, 5);
        this.events = this.eventsFlow;
    }
}
