/*
 * Supplies a camera's second forward matrix as a two-argument function object. The singleton goes
 * where a Function2 of CameraManager and camera id is needed. invoke casts both arguments, rejects
 * nulls and queries the camera's characteristics. It returns whatever SENSOR_FORWARD_MATRIX2
 * holds, or null if the device omits it. Thrown errors, checked ones included, surface to the
 * caller as they are.
 */
package app.camera.characteristics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.ColorSpaceTransform;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardMatrix2Reader extends FunctionReferenceImpl implements Function2 {

    /**
     * Stateless singleton shared by all callers.
     */
    public static final ForwardMatrix2Reader INSTANCE = new ForwardMatrix2Reader();

    public ForwardMatrix2Reader() {
        // Arity 2 pairs with the CameraManager and camera id arguments.
        super(2, CameraMetadataKeys.class, "forwardMatrix2", "forwardMatrix2(Landroid/hardware/camera2/CameraManager;Ljava/lang/String;)Landroid/hardware/camera2/params/ColorSpaceTransform;", 1);
    }

    @Override
    public final Object invoke(Object managerArg, Object cameraIdArg) {
        try {
            CameraManager cameraManager = (CameraManager) managerArg;
            String cameraId = (String) cameraIdArg;
            ColorSpaceTransform colorSpaceTransform;
            Intrinsics.checkNotNullParameter(cameraManager, "p0");
            Intrinsics.checkNotNullParameter(cameraId, "p1");

            Map keys = CameraMetadataKeys.formatGroups;
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);

            colorSpaceTransform = cameraCharacteristics.get(CameraCharacteristics.SENSOR_FORWARD_MATRIX2);

            return colorSpaceTransform;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions such as CameraAccessException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
