/*
 * Looks up a camera for a given mode string and returns the result as an untyped Flow.
 */
package app.camera2;

import kotlinx.coroutines.flow.Flow;

public interface CameraInfoProvider {
    Flow findCamera(String mode);
}
