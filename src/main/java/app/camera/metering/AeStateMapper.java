package app.camera.metering;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Maps each capture result to its reported auto-exposure state, which is null when the result
 * carries no such key.
 */
public final class AeStateMapper implements kh.c_2 {
    @Override
    public final Object E(Object o) {
        CaptureResult result = (TotalCaptureResult) o;
        xf.b_2.z(result, "result");
        return (Integer) result.get(CaptureResult.CONTROL_AE_STATE);
    }
}
