/*
 * Surface source that also exposes its image configuration and a replaceable image listener.
 */
package app.camera2;

import camera.ImageConfiguration;

public interface ImageSession extends SurfaceSource {
    ImageConfiguration getImageConfiguration();

    ImageListener getImageListener();

    void setImageListener(ImageListener listener);
}
