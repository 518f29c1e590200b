/*
 * Holds one StateFlows instance, fixed at construction in the final source field.
 */
package app.camera;

import app.camera.device2.StateFlows;

public final class ImageSourceHolder {
    public final StateFlows source;

    public ImageSourceHolder(StateFlows cameraGraph) {
        this.source = cameraGraph;
    }
}
