/*
 * Dagger factory that creates one of three components from seven providers, choosing the component
 * by variant. get() pulls each provider once, in slot order, casts each result to the type the
 * chosen constructor expects and passes them positionally. Variant 0 builds a CameraController,
 * variant 1 a CameraFrameCalibrator, and any other value an ExposureFlowProcessor. get() keeps
 * nothing between calls, so each call returns a new object.
 */
package app.coroutine;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import app.camera.device2.CameraDeviceController;
import app.camera.capture.CameraFrameCalibrator;
import app.camera.capture.CameraSizeProvider;
import camera.capture2.DeviceEventListener;
import camera.capture3.DeviceInformation;
import camera.capture3.ImageWriteChannel;
import camera.color2.CameraColorProcessor;
import camera.calibration.CameraEligibilityFilter;
import app.capture.ShutterLightCalculator;
import app.capture2.CaptureControllerFactory;
import app.capture2.CaptureDependencies;
import app.collect.ExposureFlowProcessor;
import app.coroutine2.CaptureModeSetting;
import app.coroutine2.FlashDependencies;
import app.coroutine2.FlashStateHolder;
import app.mode.CaptureController;
import exposure.ExposureSetting;
import exposure.WhiteBalanceControl;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory implements Factory {
    // Selects which component get() builds from the seven providers.
    public final int variant;
    /**
     * The seven provider slots are named for what they hold in variant 0. Other variants read the
     * same slots as different types, so a slot's name says nothing about its content there.
     */
    public final Provider imageSaverProvider;
    public final Provider analyticsProvider;
    public final Provider cameraManagerProvider;
    public final Provider wbConverterProvider;
    public final Provider deviceInfoProvider;
    public final Provider contextProvider;
    public final Provider scopeProvider;

    /**
     * The constructor's argument order differs from the field declaration order. The first
     * argument becomes scopeProvider, followed by analytics, imageSaver, context, cameraManager,
     * deviceInfo and wbConverter, and get() reads the slots in that same order. The providers are
     * stored without checks.
     */
    public ComponentFactory(Provider a_2Var, Provider a_2Var2, Provider a_2Var3, Provider a_2Var4, Provider a_2Var5, Provider a_2Var6, Provider a_2Var7, int i) {
        this.variant = i;
        this.scopeProvider = a_2Var;
        this.analyticsProvider = a_2Var2;
        this.imageSaverProvider = a_2Var3;
        this.contextProvider = a_2Var4;
        this.cameraManagerProvider = a_2Var5;
        this.deviceInfoProvider = a_2Var6;
        this.wbConverterProvider = a_2Var7;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Variant 0 slot mapping: scope, analytics, image saver, context, camera manager,
                // device information and white-balance converter, matching CameraController's
                // constructor one to one.
                Object obj = this.scopeProvider.get();
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Object obj2 = this.analyticsProvider.get();
                DeviceEventListener deviceEventListener = (DeviceEventListener) obj2;
                Object obj3 = this.imageSaverProvider.get();
                ImageWriteChannel imageWriteChannel = (ImageWriteChannel) obj3;
                Object obj4 = this.contextProvider.get();
                Context context = (Context) obj4;
                Object obj5 = this.cameraManagerProvider.get();
                CameraManager cameraManager = (CameraManager) obj5;
                Object obj6 = this.deviceInfoProvider.get();
                DeviceInformation deviceInformation = (DeviceInformation) obj6;
                Object obj7 = this.wbConverterProvider.get();
                return new CameraController(coroutineScope, deviceEventListener, imageWriteChannel, context, cameraManager, deviceInformation, (CameraColorProcessor) obj7);
            case 1:
                // Variant 1 reuses the slots positionally. scopeProvider supplies a
                // CameraEligibilityFilter, analyticsProvider a CameraManager, and so on down to
                // wbConverterProvider, which supplies a ShutterLightCalculator. A provider that
                // returns the wrong type fails here with ClassCastException.
                Object obj8 = this.scopeProvider.get();
                CameraEligibilityFilter cameraEligibilityFilter = (CameraEligibilityFilter) obj8;
                Object obj9 = this.analyticsProvider.get();
                CameraManager cameraManager2 = (CameraManager) obj9;
                Object obj10 = this.imageSaverProvider.get();
                CameraDeviceController cameraDeviceController = (CameraDeviceController) obj10;
                Object obj11 = this.contextProvider.get();
                CaptureControllerFactory captureControllerFactory = (CaptureControllerFactory) obj11;
                Object obj12 = this.cameraManagerProvider.get();
                app.capture2.FrameDurationSchedulerFactory captureDependencies = (app.capture2.FrameDurationSchedulerFactory) obj12;
                Object obj13 = this.deviceInfoProvider.get();
                CameraSizeProvider cameraSizeProvider = (CameraSizeProvider) obj13;
                Object obj14 = this.wbConverterProvider.get();
                return new CameraFrameCalibrator(cameraEligibilityFilter, cameraManager2, cameraDeviceController, captureControllerFactory, captureDependencies, cameraSizeProvider, (ShutterLightCalculator) obj14);
            default:
                // Default branch for every variant other than 0 and 1. The slots supply flash
                // dependencies, capture mode, exposure, capture controller, flash state and white
                // balance, in that order. The last slot supplies the CoroutineScope that
                // ExposureFlowProcessor takes as its final argument.
                Object obj15 = this.scopeProvider.get();
                FlashDependencies flashDependencies = (FlashDependencies) obj15;
                Object obj16 = this.analyticsProvider.get();
                CaptureModeSetting captureModeSetting = (CaptureModeSetting) obj16;
                Object obj17 = this.imageSaverProvider.get();
                ExposureSetting exposureSetting = (ExposureSetting) obj17;
                Object obj18 = this.contextProvider.get();
                CaptureController captureController = (CaptureController) obj18;
                Object obj19 = this.cameraManagerProvider.get();
                FlashStateHolder flashStateHolder = (FlashStateHolder) obj19;
                Object obj20 = this.deviceInfoProvider.get();
                WhiteBalanceControl whiteBalanceControl = (WhiteBalanceControl) obj20;
                Object obj21 = this.wbConverterProvider.get();
                // ExposureFlowProcessor checks every argument for null, so a provider that returns
                // null for any slot fails during construction rather than later.
                return new ExposureFlowProcessor(flashDependencies, captureModeSetting, exposureSetting, captureController, flashStateHolder, whiteBalanceControl, (CoroutineScope) obj21);
        }
    }
}
