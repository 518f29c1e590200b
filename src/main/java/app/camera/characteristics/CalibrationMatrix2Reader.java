/*
 * Reads a camera's second calibration transform, the one tied to the second reference illuminant,
 * and wraps that read in a two-argument function object. Pass the singleton INSTANCE wherever a
 * Function2 taking a CameraManager and a camera id is expected. invoke casts both arguments,
 * fetches that camera's characteristics and returns the transform, or null when the device does
 * not report it. Any failure, including the checked CameraAccessException, reaches the caller
 * unchanged.
 */
package app.camera.characteristics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.ColorSpaceTransform;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CalibrationMatrix2Reader extends FunctionReferenceImpl implements Function2 {

    /**
     * Shared instance; invoke keeps no state between calls, so one object serves every caller.
     */
    public static final CalibrationMatrix2Reader INSTANCE = new CalibrationMatrix2Reader();

    public CalibrationMatrix2Reader() {
        // Arity 2 matches the two arguments invoke takes.
        super(2, CameraMetadataKeys.class, "colorCalibrationMatrix2", "colorCalibrationMatrix2(Landroid/hardware/camera2/CameraManager;Ljava/lang/String;)Landroid/hardware/camera2/params/ColorSpaceTransform;", 1);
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

            colorSpaceTransform = (ColorSpaceTransform) cameraCharacteristics.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM2);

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
