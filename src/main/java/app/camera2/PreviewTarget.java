/*
 * Surface source that also reports the CameraSize of its output.
 */
package app.camera2;

import app.camera3.CameraSize;

public interface PreviewTarget extends SurfaceSource {
    CameraSize getOutputConfig();
}
