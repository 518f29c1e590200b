/*
 * Builds a platform SessionConfiguration from a SessionConfiguration2, with one
 * OutputConfiguration per surface reported by getAllSurfaces, in that order. Session callbacks run
 * on the camera Handler through a HandlerExecutor.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.camera2.SessionConfiguration2;
import app.camera2.SurfaceSource;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import camera.threading.HandlerExecutor;

public final class SessionConfigurationFactory {
    public final Handler handler;

    public SessionConfigurationFactory(Handler cameraHandler) {
        Intrinsics.checkNotNullParameter(cameraHandler, "cameraHandler");
        this.handler = cameraHandler;
    }

    public final SessionConfiguration createSessionConfiguration(SessionConfiguration2 configuration, CameraCaptureSession.StateCallback callback) {

        Intrinsics.checkNotNullParameter(configuration, "configuration");
        List<SurfaceSource> list = configuration.getAllSurfaces();


        // collectionSizeOrDefault presizes the list to the surface count, e.g. 3 surfaces give
        // capacity 3.
        ArrayList array = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

        for (SurfaceSource source : list) {

            array.add(new OutputConfiguration(source.getSurface()));
        }


        Handler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "<this>");
        // Session type 0 is SessionConfiguration.SESSION_REGULAR; callback is passed on without a
        // null check.
        return new SessionConfiguration(0, array, new HandlerExecutor(handler), callback);

    }
}
