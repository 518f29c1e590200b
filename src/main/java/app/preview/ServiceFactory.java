/*
 * Dagger Factory that builds one of four services, chosen by kind, from six injected providers.
 * get() asks every provider for a value on each call and passes the values positionally, so each
 * call constructs a new object. Any sharing therefore depends on the providers or on whatever
 * wraps this factory.
 */
package app.preview;

import app.coroutine.SyncManager;

import app.device2.DeviceMonitor;

import app.camera.CameraCalibrationService;
import app.camera.CameraStreamFactoryProvider;
import app.camera.ImageSourceHolder;

import camera.calibration.CameraEligibilityFilter;

import app.flash2.FlashStateHolder;

import app.calibration.CalibrationDataProvider;

import app.devicegroups.TemperatureCoordinator2;

import camera.capture2.DeviceEventListener;

import exposure.IsoControl;
import exposure.ShutterControl;
import exposure.WhiteBalanceControl;

import app.devicegroups.ManualPowerCoordinator;

import app.camera2.CameraOperations;

import net.Wrapper;

import app.camera.device2.CameraDeviceController;

import devices.DeviceModelProvider;
import app.devices3.CombinedDeviceTypes;

import dagger.internal.Factory;

import app.camera3.PreviewSettingsSource;
import app.camera3.ViewConfigurationProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.capture2.SchedulerFactory;

import javax.inject.Provider;

import app.devicemanagement.DeviceDiscovery;

public final class ServiceFactory implements Factory {
    /**
     * 0 builds PreviewRenderer, 1 SyncManager and 2 CameraCalibrationService; any other value
     * builds the colorconfig FlashStateHolder.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    /**
     * kind comes last, after the providers. Provider order must match the chosen constructor's
     * parameter order because get() casts each value to that position's type; a mismatch shows up
     * only as a ClassCastException when get() runs.
     */
    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new PreviewRenderer((PreviewSettingsSource) this.firstProvider.get(), (CoroutineDispatcher) this.secondProvider.get(), (CoroutineScope) this.thirdProvider.get(), (Wrapper) this.fourthProvider.get(), (ViewConfigurationProvider) this.fifthProvider.get(), (CameraOperations) this.sixthProvider.get());
            case 1:
                return new SyncManager((CoroutineScope) this.firstProvider.get(), (CombinedDeviceTypes) this.secondProvider.get(), (DeviceEventListener) this.thirdProvider.get(), (DeviceDiscovery) this.fourthProvider.get(), (DeviceModelProvider) this.fifthProvider.get(), (DeviceMonitor) this.sixthProvider.get());
            case 2:
                return new CameraCalibrationService((CameraEligibilityFilter) this.firstProvider.get(), (CameraDeviceController) this.secondProvider.get(), (CalibrationDataProvider) this.thirdProvider.get(), (SchedulerFactory) this.fourthProvider.get(), (CameraStreamFactoryProvider) this.fifthProvider.get(), (ImageSourceHolder) this.sixthProvider.get());
            default:
                // Two FlashStateHolder classes meet here: the object built comes from
                // app.colorconfig, while the fourth provider must supply the imported app.flash2
                // type.
                return new app.colorconfig.FlashStateHolder((ManualPowerCoordinator) this.firstProvider.get(), (TemperatureCoordinator2) this.secondProvider.get(), (ShutterControl) this.thirdProvider.get(), (FlashStateHolder) this.fourthProvider.get(), (IsoControl) this.fifthProvider.get(), (WhiteBalanceControl) this.sixthProvider.get());
        }
    }
}
