/*
 * Adapts two live sources to the ExposureRangeHolder and WhiteBalanceProvider interfaces. Each
 * getter reads the current value of a flow held by the injected object, so a caller gets a
 * snapshot taken at call time rather than a subscription.
 */
package app.capture.camera;

import app.exposure.CameraSessionHolder;
import camera.color2.WhiteBalanceSession;
import config.ColorPair;
import exposurestate.StateHolder;
import exposure.ExposureRangeHolder;
import exposure.WhiteBalanceProvider;
import kotlin.jvm.internal.Intrinsics;

public final class CameraStateProvider implements ExposureRangeHolder, WhiteBalanceProvider {

    public final CameraSessionHolder autoExposureProvider;
    public final WhiteBalanceSession autoWbProvider;

    public CameraStateProvider(CameraSessionHolder autoExposureProvider, WhiteBalanceSession autoWbProvider) {
        Intrinsics.checkNotNullParameter(autoExposureProvider, "autoExposureProvider");
        Intrinsics.checkNotNullParameter(autoWbProvider, "autoWbProvider");
        this.autoExposureProvider = autoExposureProvider;
        this.autoWbProvider = autoWbProvider;
    }

    @Override
    public final ColorPair getWhiteBalance() {
        // The cast is unchecked because resultFlow is untyped here, so a value of another type
        // fails at this line with ClassCastException.
        return (ColorPair) this.autoWbProvider.resultFlow.getValue();
    }

    @Override
    public final StateHolder getRange() {
        return (StateHolder) this.autoExposureProvider.sessionFlow.getValue();
    }
}
