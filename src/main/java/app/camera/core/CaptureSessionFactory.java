/*
 * Single-method factory that builds a capture session from a camera id, resolution, size and
 * pipelines map.
 */
package app.camera.core;

import java.util.Map;

import capture.CaptureSession;

public interface CaptureSessionFactory {
    CaptureSession createSession(final String cameraId, final Resolution resolution, int width, int height, Map pipelines);
}
