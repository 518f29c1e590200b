/*
 * Looks up the second reference illuminant a camera reports and turns it into an Illuminant value,
 * wrapped as a two-argument function object. invoke casts its CameraManager and camera id
 * arguments and checks them for null. It then reads the characteristics and takes the raw byte
 * stored under SENSOR_REFERENCE_ILLUMINANT2. That byte is matched through findIlluminant. Failures
 * such as CameraAccessException are rethrown unchanged.
 */
package app.camera.characteristics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.Map;

import camera.color.Illuminant;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ReferenceIlluminant2Reader extends FunctionReferenceImpl implements Function2 {

    /**
     * Single shared instance; no per-call state is stored.
     */
    public static final ReferenceIlluminant2Reader INSTANCE = new ReferenceIlluminant2Reader();

    public ReferenceIlluminant2Reader() {
        super(2, CameraMetadataKeys.class, "colorReferenceIlluminant2", "colorReferenceIlluminant2(Landroid/hardware/camera2/CameraManager;Ljava/lang/String;)Lcom/renrirel/imageprocessing/camera/Illuminant;", 1);
    }

    @Override
    public final Object invoke(Object managerArg, Object cameraIdArg) {
        try {
            CameraManager cameraManager = (CameraManager) managerArg;
            String cameraId = (String) cameraIdArg;
            Byte b;
            Intrinsics.checkNotNullParameter(cameraManager, "p0");
            Intrinsics.checkNotNullParameter(cameraId, "p1");

            Map keys = CameraMetadataKeys.formatGroups;
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);

            b = cameraCharacteristics.get(CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT2);
            // When the key is missing the result is null and findIlluminant is never called;
            // otherwise the unboxed byte is matched there.
            return b != null ? Illuminant.Companion.findIlluminant(b.byteValue()) : null;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions such as CameraAccessException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
