/*
 * Maps each TotalCaptureResult to its CONTROL_AE_STATE value, which is null when the result does
 * not report it. A null input throws.
 */
package app.camera.metering;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AeStateMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        CaptureResult result = (TotalCaptureResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        return (Integer) result.get(CaptureResult.CONTROL_AE_STATE);
    }
}
