/*
 * Registers cameras with chosen stream configuration maps on Robolectric's CameraManager shadow
 * and reads back CameraMetadataKeys.h and i for them by id. formats flattens each returned LensKey
 * to kind:id, so whole lists compare in order. Three cameras cover the cases: one map with raw,
 * YUV 422 and private outputs, one with both YUV formats, and one with no map.
 */
package app.camera.characteristics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import camera.ImageFormatType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Which capture streams a camera offers (CameraMetadataKeys.h, as the session configuration
 * picks its raw and private streams from it, and i for their sizes): one format per group the
 * camera outputs, in the order raw (32), JPEG (256), YUV (35, else 39), private (34), each with
 * its kind; no stream configuration map, no formats. The sizes of a format are the ones the
 * camera lists for that format.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamFormatRuleTest {

    private final CameraManager manager =
        (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);

    private void addCamera(String id, StreamConfigurationMapBuilder streams) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Passing null leaves the map key unset, giving a camera without a stream configuration
        // map.
        if (streams != null) shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        shadowOf(manager).addCamera(id, c);
    }

    private List<String> formats(String id) {
        List<String> out = new ArrayList<>();
        for (Object key : CameraMetadataKeys.h(manager, id)) {
            // Joins the key's kind and its ImageFormat number, for example "Raw:32" as built in
            // the expected lists.
            out.add(((LensKey) key).kind + ":" + ((LensKey) key).id);
        }
        return out;
    }

    @Test
    public void oneFormatPerGroupTheCameraOutputs() {
        // Camera 0 lists no JPEG, so that group is absent from its expected list. Private has two
        // sizes for the size check below.
        addCamera("0", StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
            .addOutputSize(ImageFormat.PRIVATE, new Size(4000, 3000))
            .addOutputSize(ImageFormat.YUV_422_888, new Size(1920, 1080))
            .addOutputSize(ImageFormat.RAW_SENSOR, new Size(4032, 3024)));
        // Camera 1 offers both YUV formats, yet only one YUV entry is expected.
        addCamera("1", StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.YUV_422_888, new Size(640, 480))
            .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)));
        addCamera("2", null);

        // Camera 0 has only YUV 422 (39), so that is its expected YUV entry.
        assertEquals(Arrays.asList(ImageFormatType.Raw + ":32", ImageFormatType.Yuv + ":39",
            ImageFormatType.Private + ":34"), formats("0"));
        // (a stream configuration map always has the private format)
        assertEquals(Arrays.asList(ImageFormatType.Yuv + ":35", ImageFormatType.Private + ":34"), formats("1"));
        // Camera 2 has no map, so its list is expected to be empty.
        assertTrue(formats("2").isEmpty());

        // Compared as sets, so both private sizes are expected in any order.
        assertEquals(new HashSet<>(Arrays.asList(new Size(1920, 1080), new Size(4000, 3000))),
            new HashSet<>(CameraMetadataKeys.i(manager, "0", new LensKey(34, ImageFormatType.Private))));
        // Only the raw size is expected, although camera 0 lists other sizes for other formats.
        assertEquals(Arrays.asList(new Size(4032, 3024)),
            CameraMetadataKeys.i(manager, "0", new LensKey(32, ImageFormatType.Raw)));
    }
}
