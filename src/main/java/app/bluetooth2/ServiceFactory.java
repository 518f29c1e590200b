/*
 * A Dagger Factory that builds one of eleven unrelated components, chosen by the kind index, each
 * from five injected Providers. The constructor fixes the index and the five providers. Each get()
 * call resolves all five providers, casts them to the chosen constructor's parameter types, and
 * returns a newly constructed object. Some products feed others built by the same class: kind 1's
 * WhiteBalanceSession is an input of kind 5, and kind 7's CameraSessionProvider is an input of
 * kind 9.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.List;

import androidx.fragment.app.Fragment;

import app.camera.MultiCameraCalibrator;
import app.camera.CameraStreamFactoryProvider;
import app.camera.device2.CameraDeviceController;
import app.camera.metering.AfStateMapper;
import app.camera.metering.MeteringController;
import app.camera2.CameraOperations;
import app.camera3.PreviewDependencies;
import app.camera3.ViewConfigurationProvider;
import app.camera3.ViewTransformer;
import app.capture.camera.CameraSessionProvider;
import app.capture.camera.CameraSetup;
import app.capture.camera.CalibrationConsumer;
import app.channel.PupChannelFactory;
import app.capture.camera.CaptureSurfaceHolder;
import app.capture.controls2.CameraIdSelector;
import app.capture.controls2.CameraSessionController;
import app.capture.controls2.ControlVisibilityState;
import app.capture.controls2.EolNotificationManager;
import app.capture2.SchedulerFactory;
import app.coroutine2.CaptureFlashController;
import app.devicegroups.ManualTemperatureStorage;
import app.devicegroups.BuildRequestsContinuation;
import app.devicegroups.TemperatureCoordinator2;
import app.devicegroups.ManualTemperatureProvider;
import app.devicemanagement.DeviceNameManager;
import app.energy.EnergyCoefficientHolder;
import app.exposure.CameraExposureState;
import app.exposure.CameraSessionHolder;
import app.flash2.FlashDependencies;
import app.flash2.FlashStateHolder;
import app.injection.ProviderBundle;
import storage.PreferencesStore;
import app.scheduling.CalibrationInfo;
import app.update.AppUpdateRepository;
import camera.calibration.CameraEligibilityFilter;
import camera.color2.CameraColorProcessor;
import camera.color2.WhitePointExtractor;
import camera.color2.CameraSettingsSource;
import camera.color2.WhiteBalanceSession;
import camera.color2.WhiteBalanceParams;
import exposure.ExposureSetting;
import exposure.ExposureStorage;
import exposure.WhiteBalanceControl;
import exposure.WhiteBalanceStorage;
import permission.PermissionCache;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceFactory implements Factory {
    /**
     * Selects the product in get(). Values 0 to 9 pick the listed components; any other value,
     * negative or above 9, falls to the default and builds an EolNotificationManager.
     */
    public final int kind;
    /**
     * The five providers are positional, and what each supplies depends on kind. For example,
     * first supplies a BluetoothAdapter for kind 0 but a CameraManager for kind 2.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;

    /**
     * The index comes last, after the providers. A provider whose value does not fit the chosen
     * kind is not detected here; it fails only when get() casts it, with a ClassCastException.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.kind = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.fourth = provider4;
        this.fifth = provider5;
    }

    @Override
    public final Object get() {
        // Within each case the providers are read in order, first to fifth, so any side effects of
        // their get() run in that order. Every call to this method resolves all five again rather
        // than reusing earlier values.
        switch (this.kind) {
            case 0:
                // Kind 0 builds BleController from an adapter, a permission cache, a handler, a
                // context and a coroutine scope.
                return new BleController((BluetoothAdapter) this.first.get(), (PermissionCache) this.second.get(), (Handler) this.third.get(), (Context) this.fourth.get(), (CoroutineScope) this.fifth.get());
            case 1:
                return new WhiteBalanceSession((CoroutineScope) this.first.get(), (CameraSettingsSource) this.second.get(), (CameraOperations) this.third.get(), (WhitePointExtractor) this.fourth.get(), (CameraColorProcessor) this.fifth.get());
            case 2:
                return new MeteringController((CameraManager) this.first.get(), (ViewConfigurationProvider) this.second.get(), (ViewTransformer) this.third.get(), (CameraOperations) this.fourth.get(), (AfStateMapper) this.fifth.get());
            case 3:
                return new MultiCameraCalibrator((CameraEligibilityFilter) this.first.get(), (CameraManager) this.second.get(), (CameraDeviceController) this.third.get(), (SchedulerFactory) this.fourth.get(), (CameraStreamFactoryProvider) this.fifth.get());
            case 4:
                // The List is cast without an element type. A list holding the wrong elements
                // therefore passes this cast and fails only later, when its elements are used.
                return new ExposureSetting((List) this.first.get(), (CoroutineScope) this.second.get(), (ExposureStorage) this.third.get(), (CameraExposureState) this.fourth.get(), (CameraSessionHolder) this.fifth.get());
            case 5:
                // Kind 5's third input, a WhiteBalanceSession, is the same type that kind 1 of
                // this factory produces.
                return new WhiteBalanceControl((List) this.first.get(), (CoroutineScope) this.second.get(), (WhiteBalanceSession) this.third.get(), (WhiteBalanceParams) this.fourth.get(), (WhiteBalanceStorage) this.fifth.get());
            case 6:
                return new TemperatureCoordinator2((ManualTemperatureStorage) this.first.get(), (ManualTemperatureProvider) this.second.get(), (BuildRequestsContinuation) this.third.get(), (CaptureFlashController) this.fourth.get(), (CoroutineScope) this.fifth.get());
            case 7:
                return new CameraSessionProvider((CameraManager) this.first.get(), (CaptureSurfaceHolder) this.second.get(), (CameraSetup) this.third.get(), (PreviewDependencies) this.fourth.get(), (CalibrationConsumer) this.fifth.get());
            case 8:
                return new FlashDependencies((DeviceNameManager) this.first.get(), (CoroutineDispatcher) this.second.get(), (CalibrationInfo) this.third.get(), (EnergyCoefficientHolder) this.fourth.get(), (PupChannelFactory) this.fifth.get());
            case 9:
                // Kind 9 takes a CameraSessionProvider, which kind 7 produces, and also needs a
                // Fragment from its fifth provider.
                return new CameraSessionController((ProviderBundle) this.first.get(), (CameraDeviceController) this.second.get(), (CameraIdSelector) this.third.get(), (CameraSessionProvider) this.fourth.get(), (Fragment) this.fifth.get());
            default:
                // The default branch catches every kind outside 0 to 9, so a mistyped index
                // silently yields this component instead of failing.
                return new EolNotificationManager((Context) this.first.get(), (ControlVisibilityState) this.second.get(), (AppUpdateRepository) this.third.get(), (PreferencesStore) this.fourth.get(), (FlashStateHolder) this.fifth.get());
        }
    }
}
