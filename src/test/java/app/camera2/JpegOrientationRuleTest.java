/*
 * Gives JpegOrientationApplier a back lens and a front lens, sets a series of device rotations,
 * and collects into a map whatever the applier sets through its key/value lambda. The applier gets
 * the cameras from the CameraManager they are added to here, and the rotation from the
 * OrientationListener whose degrees value the loop sets before each call.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.WindowManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import orientation.OrientationListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The JPEG orientation rule of the capture requests (JpegOrientationApplier, applied by
 * app.camera2.CaptureSessionController.openCamera): the sensor orientation plus the device
 * rotation for a back lens, minus it for a (mirrored) front lens, modulo 360; and the request's
 * own flash is turned off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JpegOrientationRuleTest {

    /**
     * Only facing and sensor orientation are set; each expected orientation follows from these and
     * the device rotation alone.
     */
    private static CameraCharacteristics camera(int facing, int sensorOrientation) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
        return c;
    }

    @Test
    public void backAddsAndFrontSubtractsTheDeviceRotation() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 90));
        shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 270));
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        OrientationListener orientation = new OrientationListener(null, context, owner,
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        JpegOrientationApplier applier = new JpegOrientationApplier(manager, orientation);

        // Traced: back 90 at 270 gives (90 + 270) mod 360 = 0, while front 270 at 90 gives 270 -
        // 90 = 180 and at 180 gives 90.
        int[][] cases = {
            // camera, device degrees, expected JPEG orientation
            {0, 0, 90}, {0, 90, 180}, {0, 270, 0},
            {1, 0, 270}, {1, 90, 180}, {1, 180, 90},
        };
        for (int[] c : cases) {
            // The rotation comes from this value rather than from a sensor.
            orientation.degrees.setValue(c[1]);
            // A fresh map per case, so a key left over from an earlier case cannot satisfy the
            // assertions.
            Map<Object, Object> request = new LinkedHashMap<>();
            applier.applyJpegOrientation(String.valueOf(c[0]), (key, value) -> {
                request.put(key, value);
                return Unit.INSTANCE;
            });
            // Names the failing case in the assertion message.
            String label = "camera " + c[0] + " at " + c[1];
            assertEquals(label, c[2], request.get(CaptureRequest.JPEG_ORIENTATION));
            // Flash off is expected for every case, whichever way the lens faces.
            assertEquals(label, CaptureRequest.FLASH_MODE_OFF, request.get(CaptureRequest.FLASH_MODE));
        }
    }
}
