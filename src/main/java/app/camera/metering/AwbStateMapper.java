/*
 * Turns each TotalCaptureResult into an AwbState only when the result reports both the AWB mode
 * and state; if either is missing it returns null. A null input throws.
 */
package app.camera.metering;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AwbStateMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        CaptureResult result = (TotalCaptureResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        Integer i = result.get(CaptureResult.CONTROL_AWB_MODE);
        Integer i2 = result.get(CaptureResult.CONTROL_AWB_STATE);
        return i != null && i2 != null ? new AwbState(i.intValue(), i2.intValue()) : null;
    }
}
