/*
 * Supplies an Android Surface through getSurface.
 */
package app.camera2;

import android.view.Surface;

public interface SurfaceSource {
    Surface getSurface();
}
