/*
 * Function-object form of the two-argument colorCorrectionMatrix1 lookup. Given a CameraManager
 * and a camera id, it returns the camera's SENSOR_COLOR_TRANSFORM1 colour transform, or null when
 * that key is not reported. INSTANCE is the shared object for callers that take a Function2.
 */
package app.camera.characteristics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.ColorSpaceTransform;

import java.util.Map;

import checks.Preconditions;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class ColorCorrectionMatrix1Function extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {

    public static final ColorCorrectionMatrix1Function INSTANCE = new ColorCorrectionMatrix1Function();

    public ColorCorrectionMatrix1Function() {
        // Arity 2, declaring class, function name, JVM signature and flag 1 only describe the
        // referenced function; invoke does not read them.
        super(2, CameraMetadataKeys.class, "colorCorrectionMatrix1", "colorCorrectionMatrix1(Landroid/hardware/camera2/CameraManager;Ljava/lang/String;)Landroid/hardware/camera2/params/ColorSpaceTransform;", 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            // Arguments of the wrong type fail here with ClassCastException before the camera is
            // queried.
            CameraManager cameraManager = (CameraManager) obj;
            String str = (String) obj2;
            Preconditions.checkNotNullParameter(cameraManager, "p0");
            Preconditions.checkNotNullParameter(str, "p1");
            Map formatGroups = CameraMetadataKeys.formatGroups;
            return (ColorSpaceTransform) cameraManager.getCameraCharacteristics(str).get(CameraCharacteristics.SENSOR_COLOR_TRANSFORM1);
        } catch (Throwable throwable) {
            // CameraAccessException from the lookup leaves here unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
