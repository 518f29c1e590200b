/*
 * Forwards TextureView surface events into ViewConfigurationProvider's surface state. When a
 * texture becomes available, it wraps the texture in a new Surface and publishes an
 * AvailableSurface. When the texture is destroyed, it publishes UnavailableSurface. Size changes
 * and frame updates only check their argument for null.
 */
package app.camera3;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import checks.Preconditions;

public final class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    public final ViewConfigurationProvider owner;
    public SurfaceTextureCallback(ViewConfigurationProvider viewConfigurationProvider) {
        this.owner = viewConfigurationProvider;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Preconditions.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        // updateSurface releases the Surface of any previous AvailableSurface before storing this
        // one.
        ViewConfigurationProvider.updateSurface(this.owner, new AvailableSurface(surfaceTexture, new Surface(surfaceTexture)));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture ignored) {
        Preconditions.checkNotNullParameter(ignored, "ignored");
        ViewConfigurationProvider.updateSurface(this.owner, UnavailableSurface.INSTANCE);
        // Per the TextureView listener contract, false means TextureView does not release the
        // SurfaceTexture itself. The Surface built on it has already been released by
        // updateSurface.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Size changes are not forwarded; the provider's view-size state is not touched from here.
        Preconditions.checkNotNullParameter(surface, "surface");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Preconditions.checkNotNullParameter(surface, "surface");
    }
}
