package app.camera.metering;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Yields null unless both the AWB mode and the AWB state are present in the result.
 */
public final class AwbStateMapper implements kh.c_2 {
    @Override
    public final Object E(Object o) {
        CaptureResult result = (TotalCaptureResult) o;
        xf.b_2.z(result, "result");
        Integer i = result.get(CaptureResult.CONTROL_AWB_MODE);
        Integer i2 = result.get(CaptureResult.CONTROL_AWB_STATE);
        return i != null && i2 != null ? new AwbState(i.intValue(), i2.intValue()) : null;
    }
}
