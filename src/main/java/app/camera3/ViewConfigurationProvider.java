/*
 * Owns the preview's observable view state: one MutableStateFlow for the surface and one for the
 * view size. Both start at null and are exposed read-only through FlowUtils.toContext. A
 * SurfaceTextureCallback built with this provider feeds surface changes through updateSurface,
 * which keeps at most one live Surface. A SurfaceCollector is also created for this provider.
 */
package app.camera3;

import android.view.Surface;
import android.view.WindowManager;

import checks.Preconditions;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import flows.FlowUtils;
import config.ConfigSelector;
import ui.SurfaceCollector;

public final class ViewConfigurationProvider {
    public final WindowManager windowManager;
    public final MutableStateFlow surfaceState;
    public final StateFlow<ChannelValueB> surface;
    public final MutableStateFlow viewSizeState;
    public final StateFlow viewSize;
    public final SurfaceCollector surfaceCollector;
    public final SurfaceTextureCallback surfaceTextureListener;
    public ViewConfigurationProvider(WindowManager windowManager) {
        Preconditions.checkNotNullParameter(windowManager, "windowManager");
        this.windowManager = windowManager;
        // Null means no surface event has arrived yet, a state distinct from UnavailableSurface.
        MutableStateFlow createStateFlow = ConfigSelector.createStateFlow(null);
        this.surfaceState = (MutableStateFlow) createStateFlow;
        this.surface = (StateFlow) FlowUtils.toContext(createStateFlow);
        MutableStateFlow createStateFlow2 = ConfigSelector.createStateFlow(null);
        this.viewSizeState = (MutableStateFlow) createStateFlow2;
        this.viewSize = (StateFlow) FlowUtils.toContext(createStateFlow2);
        this.surfaceCollector = new SurfaceCollector(this, 2);
        this.surfaceTextureListener = new SurfaceTextureCallback(this);
    }

    /**
     * Swaps in a new surface state. If the current state is an AvailableSurface, its Surface is
     * released first, so a replaced Surface does not stay alive.
     */
    public static final void updateSurface(ViewConfigurationProvider viewConfigurationProvider, ChannelValueB channelValueB) {
        Object value = viewConfigurationProvider.surfaceState.getValue();
        // Null and UnavailableSurface hold nothing to release and skip straight to setValue.
        AvailableSurface availableSurface = value instanceof AvailableSurface ? (AvailableSurface) value : null;
        if (availableSurface != null) {
            Surface surface = availableSurface.nativeSurface;
            if (surface != null) {
                surface.release();
            }
        }
        // Set only after the release, so observers receive the new value once the old Surface is
        // released.
        viewConfigurationProvider.surfaceState.setValue(channelValueB);
    }
}
