/*
 * Adapts an ImageReaderCaptureSurface and a CameraSize to the PreviewTarget interface. getSurface
 * hands back the image source's own surface and getOutputConfig hands back the stored config. The
 * kind field chooses the switch branch, and the kind values shown give the same results.
 */
package app.camera.capture;

import android.view.Surface;

import app.camera2.PreviewTarget;

import camera.ImageReaderCaptureSurface;

import app.camera3.CameraSize;

public final class SurfaceProvider implements PreviewTarget {
    public final int kind;
    public final CameraSize surfaceConfig;
    public final ImageReaderCaptureSurface imageSource;

    @Override // app.camera2.PreviewTarget
    public final Surface getSurface() {
        switch (this.kind) {
            case 0:
                // Asks the image source for its surface on each call rather than caching a Surface
                // here.
                return this.imageSource.getSurface();
            default:
                return this.imageSource.getSurface();
        }
    }

    @Override // app.camera2.PreviewTarget
    public final CameraSize getOutputConfig() {
        switch (this.kind) {
            case 0:
                return this.surfaceConfig;
            default:
                return this.surfaceConfig;
        }
    }

    public SurfaceProvider(CameraSize surfaceConfig, ImageReaderCaptureSurface imageSource, int kind) {
        this.kind = kind;
        this.surfaceConfig = surfaceConfig;
        this.imageSource = imageSource;
    }
}
