/*
 * Snapshots what preview state needs when built. It takes the transformer, the provider's
 * view-size StateFlow and the preview surface size of the active capture session. It then creates
 * a StateCollector over that flow with itself as owner.
 */
package app.camera3;

import app.camera2.CameraOperations;
import app.camera2.CaptureSessionController;
import collectors.StateCollector;
import checks.Preconditions;
import kotlinx.coroutines.flow.StateFlow;

public final class PreviewStateHolder {
    public final ViewTransformer viewTransformer;
    public final StateFlow viewSizeFlow;
    public final CameraSize previewSize;
    public final StateCollector stateCollector;
    public PreviewStateHolder(ViewTransformer viewTransformer, ViewConfigurationProvider viewConfigurationProvider, CameraOperations cameraOperations) {
        Preconditions.checkNotNullParameter(viewConfigurationProvider, "viewConfigurationProvider");
        Preconditions.checkNotNullParameter(cameraOperations, "session");
        this.viewTransformer = viewTransformer;
        this.viewSizeFlow = viewConfigurationProvider.viewSize;
        // Casts the session, so any other CameraOperations implementation throws
        // ClassCastException here. The size is read once and not refreshed later.
        this.previewSize = ((CaptureSessionController) cameraOperations).configuration.previewSurface.getOutputConfig();
        this.stateCollector = new StateCollector(this.viewSizeFlow, this, 2);
    }
}
