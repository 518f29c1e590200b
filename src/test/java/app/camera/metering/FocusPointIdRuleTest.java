/*
 * Feeds AfStateMapper three capture results built with Robolectric's TotalCaptureResultBuilder.
 * Each parsed AfState is compared with the expected state, mode and point id: one result has two
 * regions, one has an empty region array, and one sets only the mode. The expected values show
 * that a missing key comes back as null rather than as a default.
 */
package app.camera.metering;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/**
 * How a capture result is read for the tap-to-focus wait (AfStateMapper, the parser of
 * MeteringController's AF state flow): AF state and mode as reported, and the focus point id is
 * the hash of the first AF region (the id setMeteringPoint returned for that region); an empty or
 * missing region list gives no point id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FocusPointIdRuleTest {

    @Test
    public void pointIdIsTheFirstRegionsHash() {
        // Two distinct regions, so the expected id matches only if the first region is hashed, not
        // the second.
        MeteringRectangle tapped = new MeteringRectangle(new Rect(1, 1, 199, 199), 999);
        MeteringRectangle other = new MeteringRectangle(new Rect(300, 300, 500, 500), 999);
        AfStateMapper mapper = new AfStateMapper();

        assertEquals(new AfState(4, 1, tapped.hashCode()), mapper.invoke(TotalCaptureResultBuilder.newBuilder()
            .set(CaptureResult.CONTROL_AF_STATE, 4)
            .set(CaptureResult.CONTROL_AF_MODE, 1)
            .set(CaptureResult.CONTROL_AF_REGIONS, new MeteringRectangle[] {tapped, other})
            .build()));
        assertEquals(new AfState(5, 4, null), mapper.invoke(TotalCaptureResultBuilder.newBuilder()
            .set(CaptureResult.CONTROL_AF_STATE, 5)
            .set(CaptureResult.CONTROL_AF_MODE, 4)
            .set(CaptureResult.CONTROL_AF_REGIONS, new MeteringRectangle[0])
            .build()));
        // No AF state key, so the state field is null while the mode still parses.
        assertEquals(new AfState(null, 1, null), mapper.invoke(TotalCaptureResultBuilder.newBuilder()
            .set(CaptureResult.CONTROL_AF_MODE, 1)
            .build()));
    }
}
