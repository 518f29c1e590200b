/*
 * Immutable bundle of five services that is handed to flash components through the
 * DeviceDependencies interface. Beyond checking its arguments, it does no work of its own.
 */
package app.flash2;

import app.channel.PupChannelFactory;
import app.device.DeviceDependencies;
import app.devicemanagement.DeviceNameManager;
import app.energy.EnergyCoefficientHolder;
import app.scheduling.CalibrationInfo;
import checks.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the services used by the flash components: device naming, triple shot dispatching,
 * flash sync calibration data, electrical flash characteristics and PUP channel creation.
 */
public final class FlashDependencies implements DeviceDependencies {
    public final DeviceNameManager nameManager;
    public final CoroutineDispatcher tripleShotDispatcher;
    public final CalibrationInfo flashSyncCalibrationDataProvider;
    public final EnergyCoefficientHolder electricalFlashCharacteristicProvider;
    /**
     * Every field is final, so the services stay fixed for the lifetime of the holder.
     */
    public final PupChannelFactory pupChannelFactory;

    /**
     * Each argument is checked for null before any field is assigned, so a missing service fails
     * at construction instead of at first use by a flash component.
     */
    public FlashDependencies(DeviceNameManager nameManager, CoroutineDispatcher tripleShotDispatcher, CalibrationInfo flashSyncCalibrationDataProvider, EnergyCoefficientHolder electricalFlashCharacteristicProvider, PupChannelFactory pupChannelFactory) {
        Preconditions.checkNotNullParameter(nameManager, "nameManager");
        Preconditions.checkNotNullParameter(tripleShotDispatcher, "tripleShotDispatcher");
        Preconditions.checkNotNullParameter(flashSyncCalibrationDataProvider, "flashSyncCalibrationDataProvider");
        Preconditions.checkNotNullParameter(electricalFlashCharacteristicProvider, "electricalFlashCharacteristicProvider");
        Preconditions.checkNotNullParameter(pupChannelFactory, "pupChannelFactory");
        this.nameManager = nameManager;
        this.tripleShotDispatcher = tripleShotDispatcher;
        this.flashSyncCalibrationDataProvider = flashSyncCalibrationDataProvider;
        this.electricalFlashCharacteristicProvider = electricalFlashCharacteristicProvider;
        this.pupChannelFactory = pupChannelFactory;
    }
}
