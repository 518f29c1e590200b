/*
 * Function-object form of the two-argument colorReferenceIlluminant1 lookup. Given a CameraManager
 * and a camera id, it reads the camera's SENSOR_REFERENCE_ILLUMINANT1 code and turns it into an
 * Illuminant. It returns null when the camera reports no code. INSTANCE is the shared object for
 * callers that take a Function2.
 */
package app.camera.characteristics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.Map;

import camera.color.Illuminant;
import checks.Preconditions;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class ColorReferenceIlluminant1Function extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {

    public static final ColorReferenceIlluminant1Function INSTANCE = new ColorReferenceIlluminant1Function();

    public ColorReferenceIlluminant1Function() {
        // Arity 2, declaring class, function name, JVM signature and flag 1 only describe the
        // referenced function; invoke does not read them.
        super(2, CameraMetadataKeys.class, "colorReferenceIlluminant1", "colorReferenceIlluminant1(Landroid/hardware/camera2/CameraManager;Ljava/lang/String;)Lcom/examplecorp/imageprocessing/camera/Illuminant;", 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Illuminant illuminant;
            // Arguments of the wrong type fail here with ClassCastException before any camera
            // access.
            CameraManager cameraManager = (CameraManager) obj;
            String str = (String) obj2;
            Preconditions.checkNotNullParameter(cameraManager, "p0");
            Preconditions.checkNotNullParameter(str, "p1");
            Map formatGroups = CameraMetadataKeys.formatGroups;
            Integer num = (Integer) cameraManager.getCameraCharacteristics(str).get(CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1);
            if (num == null) {
                illuminant = null;
            } else {
                // Only a present code is passed to Illuminant.Companion.findIlluminant; an absent
                // key gives null without calling it.
                illuminant = Illuminant.Companion.findIlluminant(num.intValue());
            }
            return illuminant;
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
