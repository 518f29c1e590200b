/*
 * Turns each TotalCaptureResult into an AfState. State and mode come straight from the result and
 * are null where the result lacks the key.
 */
package app.camera.metering;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AfStateMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        CaptureResult result = (TotalCaptureResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer mode = result.get(CaptureResult.CONTROL_AF_MODE);
        MeteringRectangle[] rectangles = result.get(CaptureResult.CONTROL_AF_REGIONS);
        Integer pointId = null;
        // The point id is the first AF region's hashCode, so equal first rectangles give equal
        // ids. It stays null when the regions key is missing or the array is empty.
        if (rectangles != null) {
            MeteringRectangle rectangle;
            if (rectangles.length == 0) {
                rectangle = null;
            } else {
                rectangle = rectangles[0];
            }
            // The first AF region identifies the current focus point
            if (rectangle != null) {
                pointId = rectangle.hashCode();
            }
        }
        return new AfState(state, mode, pointId);
    }
}
