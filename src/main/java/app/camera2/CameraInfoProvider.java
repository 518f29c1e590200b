package app.camera2;

import zh.i_2;

/**
 * Looks up a camera for the given mode string.
 */
public interface CameraInfoProvider {
    i_2 findCamera(String mode);
}
