/*
 * Builds CameraCharacteristics through Robolectric's shadow with only the keys a case needs, and
 * compares what CameraMetadataKeys.e and d return for them. A case leaves a key out by passing
 * null to camera, so missing metadata goes down the same path as present metadata.
 */
package app.camera.characteristics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.util.SizeF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * Pins how a listed camera is described: LENS_FACING 0 is Front, 1 is Back, anything else or none
 * is External; the 35 mm equivalent focal length is the first focal length times 43.27 over the
 * sensor diagonal, rounded, and null when the focal lengths or the sensor size are missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraDescriptionRuleTest {

    private static CameraCharacteristics camera(Integer facing, float[] focalLengths, SizeF sensor) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A null argument leaves that key unset, so reading it back gives null, which is the
        // absent case.
        if (facing != null) shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        if (focalLengths != null) shadowOf(c).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, focalLengths);
        if (sensor != null) shadowOf(c).set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, sensor);
        return c;
    }

    @Test
    public void facingMapsToDirectionAndFocalLengthTo35mm() {
        SizeF sensor = new SizeF(6.17f, 4.55f);
        assertEquals(CameraDirection.Front, CameraMetadataKeys.e(camera(0, null, null)));
        assertEquals(CameraDirection.Back, CameraMetadataKeys.e(camera(1, null, null)));
        assertEquals(CameraDirection.External, CameraMetadataKeys.e(camera(2, null, null)));
        // A camera with no LENS_FACING key at all gets the same answer as an unknown value.
        assertEquals(CameraDirection.External, CameraMetadataKeys.e(camera(null, null, null)));

        // 4.38 mm on a 6.17 x 4.55 mm sensor: 4.38 * 43.27 / 7.67 = 24.7 -> 25; only the first length counts.
        assertEquals(Integer.valueOf(25), CameraMetadataKeys.d(camera(1, new float[] {4.38f, 9f}, sensor)));
        assertNull(CameraMetadataKeys.d(camera(1, null, sensor)));
        // An empty focal-length array counts as missing, like a null one.
        assertNull(CameraMetadataKeys.d(camera(1, new float[0], sensor)));
        // Focal lengths without a sensor size also give null.
        assertNull(CameraMetadataKeys.d(camera(1, new float[] {4.38f}, null)));
    }
}
