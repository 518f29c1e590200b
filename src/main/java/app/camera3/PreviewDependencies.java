/*
 * Bundles the four collaborators the preview pipeline needs: camera manager, view configuration
 * provider, preview surface factory and size chooser. This lets them travel as one object, as
 * SwitchingFlow does when it hands them to each PreviewSizeSelector.
 */
package app.camera3;

import android.hardware.camera2.CameraManager;
import app.camera.device.FrameSink;
import checks.Preconditions;

public final class PreviewDependencies {
    public final CameraManager cameraManager;
    public final ViewConfigurationProvider viewConfigurationProvider;
    public final FrameSink previewSurfaceFactory;
    public final PreviewSizeChooser previewSizeChooser;
    public PreviewDependencies(CameraManager androidCameraManager, ViewConfigurationProvider viewConfigurationProvider, FrameSink previewSurfaceFactory, PreviewSizeChooser previewSizeChooser) {
        // Each argument is checked before any field is set, so a missing dependency fails here
        // with its parameter name.
        Preconditions.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        Preconditions.checkNotNullParameter(viewConfigurationProvider, "viewConfigurationProvider");
        Preconditions.checkNotNullParameter(previewSurfaceFactory, "previewSurfaceFactory");
        Preconditions.checkNotNullParameter(previewSizeChooser, "previewSizeChooser");
        this.cameraManager = androidCameraManager;
        this.viewConfigurationProvider = viewConfigurationProvider;
        this.previewSurfaceFactory = previewSurfaceFactory;
        this.previewSizeChooser = previewSizeChooser;
    }
}
