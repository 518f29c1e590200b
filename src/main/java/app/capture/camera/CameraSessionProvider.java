/*
 * Turns the preview's view size into a per-camera flow for the CameraInfoProvider interface.
 * findCamera drops null sizes and runs them through two SwitchingFlow stages keyed by the camera
 * id, with a duplicate filter between the stages. Each value of the second stage goes to
 * OpenCameraTransform, which also receives this provider. The constructor rejects null for any of
 * its five dependencies.
 */
package app.capture.camera;

import app.camera2.CameraInfoProvider;
import app.camera3.PreviewDependencies;
import app.camera3.SwitchingFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CameraSessionProvider implements CameraInfoProvider {

    public final android.hardware.camera2.CameraManager androidCameraManager;
    public final CaptureSurfaceHolder captureSurfaceProvider;
    public final CameraSetup captureFormatSetting;
    public final PreviewDependencies previewSurfaceProvider;
    public final CalibrationConsumer deviceCharacteristicsProvider;

    public CameraSessionProvider(android.hardware.camera2.CameraManager androidCameraManager, CaptureSurfaceHolder captureSurfaceProvider, CameraSetup captureFormatSetting, PreviewDependencies previewSurfaceProvider, CalibrationConsumer deviceCharacteristicsProvider) {
        Intrinsics.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        Intrinsics.checkNotNullParameter(captureSurfaceProvider, "captureSurfaceProvider");
        Intrinsics.checkNotNullParameter(captureFormatSetting, "captureFormatSetting");
        Intrinsics.checkNotNullParameter(previewSurfaceProvider, "previewSurfaceProvider");
        Intrinsics.checkNotNullParameter(deviceCharacteristicsProvider, "deviceCharacteristicsProvider");

        this.androidCameraManager = androidCameraManager;
        this.captureSurfaceProvider = captureSurfaceProvider;
        this.captureFormatSetting = captureFormatSetting;
        this.previewSurfaceProvider = previewSurfaceProvider;
        this.deviceCharacteristicsProvider = deviceCharacteristicsProvider;
    }

    @Override
    public final Flow findCamera(String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        PreviewDependencies previewDependencies = this.previewSurfaceProvider;
        // Null sizes are skipped, so nothing downstream runs until the view has reported a size.
        Flow surfaceFlow = FlowKt.filterNotNull(previewDependencies.viewConfigurationProvider.viewSize);
        // distinctUntilChanged drops consecutive equal values from the first stage, so an
        // unchanged result does not start the open step again.
        Flow cameraFlow = FlowKt.distinctUntilChanged(new SwitchingFlow(surfaceFlow, previewDependencies, cameraId, 0));
        // transformLatest cancels the running OpenCameraTransform block whenever a newer value
        // arrives, so only the block for the latest value stays active. The returned flow is cold:
        // nothing runs until it is collected.
        return FlowKt.transformLatest(new SwitchingFlow(cameraFlow, previewDependencies, cameraId, 1),
                new OpenCameraTransform(null, this, cameraId, 0));
    }
}
