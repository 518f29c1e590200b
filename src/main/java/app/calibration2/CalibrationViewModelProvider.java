/*
 * Dagger factory that builds a CalibrationViewModel from eleven dependencies. Ten providers arrive
 * through the constructor, and the capture options provider is taken from FactoryHolders. get then
 * pulls one value from each provider, casts it to its expected type and passes all of them to the
 * view model constructor in a fixed order.
 */
package app.calibration2;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import auth.FirebaseAuthenticator;
import app.calibration.CalibrationDataProvider;
import app.camera.CameraCalibrationService;
import app.camera.CaptureOptions;
import app.camera.MultiCameraCalibrator;
import app.cameras.SupportedCamerasHolder;
import di.FactoryHolders;
import app.camera.failure.CalibrationStateStore;
import app.flash2.FlashStateHolder;
import app.camera.capture.CameraFrameCalibrator;
import modules.CaptureOptionsFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalibrationViewModelProvider implements Factory {
    public final Provider contextProvider;
    public final Provider authenticatorProvider;
    public final Provider supportedCamerasProvider;
    public final Provider frameCalibratorProvider;
    public final Provider multiCameraCalibratorProvider;
    public final Provider cameraCalibrationServiceProvider;
    public final Provider calibrationDataProviderProvider;
    public final Provider calibrationStateStoreProvider;
    public final Provider cameraManagerProvider;
    /**
     * Declared as a Provider, so the object taken from FactoryHolders must implement Provider to
     * be stored here.
     */
    public final Provider captureOptionsProvider;
    public final Provider flashStateHolderProvider;

    public CalibrationViewModelProvider(Provider contextProvider, Provider authenticatorProvider, Provider supportedCamerasProvider, Provider frameCalibratorProvider, Provider multiCameraCalibratorProvider, Provider cameraCalibrationServiceProvider, Provider calibrationDataProviderProvider, Provider calibrationStateStoreProvider, Provider cameraManagerProvider, Provider flashStateHolderProvider) {
        // FactoryHolders.captureOptionsFactory is read once here, so later changes to that static
        // field do not reach an existing factory.
        CaptureOptionsFactory captureOptionsFactory = FactoryHolders.captureOptionsFactory;
        this.contextProvider = contextProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.supportedCamerasProvider = supportedCamerasProvider;
        this.frameCalibratorProvider = frameCalibratorProvider;
        this.multiCameraCalibratorProvider = multiCameraCalibratorProvider;
        this.cameraCalibrationServiceProvider = cameraCalibrationServiceProvider;
        this.calibrationDataProviderProvider = calibrationDataProviderProvider;
        this.calibrationStateStoreProvider = calibrationStateStoreProvider;
        this.cameraManagerProvider = cameraManagerProvider;
        this.captureOptionsProvider = captureOptionsFactory;
        this.flashStateHolderProvider = flashStateHolderProvider;
    }

    @Override
    public final Object get() {
        // The casts are unchecked at compile time, so a provider bound to the wrong type throws
        // ClassCastException here, before the view model is built.
        Context context = (Context) contextProvider.get();
        FirebaseAuthenticator authenticator = (FirebaseAuthenticator) authenticatorProvider.get();
        SupportedCamerasHolder supportedCameras = (SupportedCamerasHolder) supportedCamerasProvider.get();
        CameraFrameCalibrator frameCalibrator = (CameraFrameCalibrator) frameCalibratorProvider.get();
        MultiCameraCalibrator multiCameraCalibrator = (MultiCameraCalibrator) multiCameraCalibratorProvider.get();
        CameraCalibrationService calibrationService = (CameraCalibrationService) cameraCalibrationServiceProvider.get();
        CalibrationDataProvider calibrationData = (CalibrationDataProvider) calibrationDataProviderProvider.get();
        CalibrationStateStore stateStore = (CalibrationStateStore) calibrationStateStoreProvider.get();
        CameraManager manager = (CameraManager) cameraManagerProvider.get();
        CaptureOptions captureOptions = (CaptureOptions) captureOptionsProvider.get();
        FlashStateHolder flashStateHolder = (FlashStateHolder) flashStateHolderProvider.get();
        // Argument order follows the view model constructor: context, authenticator, cameras,
        // frame calibrator, multi-camera calibrator, calibration service, calibration data, state
        // store, camera manager, capture options, flash state.
        return new CalibrationViewModel(context, authenticator, supportedCameras, frameCalibrator, multiCameraCalibrator, calibrationService, calibrationData, stateStore, manager, captureOptions, flashStateHolder);
    }
}
