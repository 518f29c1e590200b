package app.camera3;

import android.view.Surface;
import android.view.WindowManager;

import checks.Preconditions;
import flow.ColorConfigSource;
import kotlin.coroutines.CoroutineContext;
import flow.MutableFlow;
import flows.FlowUtils;
import config.ConfigSelector;
import ui.SurfaceCollector;

/**
 * Exposes the preview surface and the view size as state flows. Both start as null, meaning
 * nothing is known yet.
 */
public final class ViewConfigurationProvider {
    public final WindowManager windowManager;
    public final ColorConfigSource surfaceState;
    public final CoroutineContext surface;
    public final ColorConfigSource viewSizeState;
    public final CoroutineContext viewSize;
    public final SurfaceCollector surfaceCollector;
    public final SurfaceTextureCallback surfaceTextureListener;
    public ViewConfigurationProvider(WindowManager windowManager) {
        Preconditions.checkNotNullParameter(windowManager, "windowManager");
        this.windowManager = windowManager;
        MutableFlow createStateFlow = ConfigSelector.createStateFlow(null);
        this.surfaceState = (ColorConfigSource) createStateFlow;
        this.surface = (CoroutineContext) FlowUtils.toContext(createStateFlow);
        MutableFlow createStateFlow2 = ConfigSelector.createStateFlow(null);
        this.viewSizeState = (ColorConfigSource) createStateFlow2;
        this.viewSize = (CoroutineContext) FlowUtils.toContext(createStateFlow2);
        this.surfaceCollector = new SurfaceCollector(this, 2);
        this.surfaceTextureListener = new SurfaceTextureCallback(this);
    }

    /**
     * Releases any Surface held by the previous Available state before publishing the new state,
     * so each wrapper is released once. Publishing the same Available state again would release
     * its live surface.
     */
    public static final void updateSurface(ViewConfigurationProvider viewConfigurationProvider, ChannelValueB channelValueB) {
        Object value = viewConfigurationProvider.surfaceState.getValue();
        AvailableSurface availableSurface = value instanceof AvailableSurface ? (AvailableSurface) value : null;
        if (availableSurface != null) {
            Surface surface = availableSurface.nativeSurface;
            if (surface != null) {
                surface.release();
            }
        }
        viewConfigurationProvider.surfaceState.setValue(channelValueB);
    }
}
