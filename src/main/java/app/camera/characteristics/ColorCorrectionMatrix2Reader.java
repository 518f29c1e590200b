/*
 * Fetches the second color transform that a camera reports for a given camera id, wrapped as a
 * two-argument function object. invoke casts the CameraManager and id arguments and checks them
 * for null. It then reads the characteristics and returns the value stored under
 * SENSOR_COLOR_TRANSFORM2, which is null on devices that leave the key out. Errors such as an
 * unknown id or CameraAccessException pass through unchanged.
 */
package app.camera.characteristics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.ColorSpaceTransform;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ColorCorrectionMatrix2Reader extends FunctionReferenceImpl implements Function2 {

    /**
     * One reusable instance; callers need not construct their own.
     */
    public static final ColorCorrectionMatrix2Reader INSTANCE = new ColorCorrectionMatrix2Reader();

    public ColorCorrectionMatrix2Reader() {
        // The declared arity of 2 must match invoke's parameter count.
        super(2, CameraMetadataKeys.class, "colorCorrectionMatrix2", "colorCorrectionMatrix2(Landroid/hardware/camera2/CameraManager;Ljava/lang/String;)Landroid/hardware/camera2/params/ColorSpaceTransform;", 1);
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

            colorSpaceTransform = cameraCharacteristics.get(CameraCharacteristics.SENSOR_COLOR_TRANSFORM2);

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
