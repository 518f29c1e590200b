/*
 * Gives mode control over ISO by delegating to the ISO CombinedSetting owned by an
 * ExposureSetting. A mode set here is therefore the same state that ExposureSetting's mode flows
 * observe. It also keeps a FlashStateHolder over the session exposure flow, plus the ISO state
 * flow from the camera exposure state.
 */
package exposure;

import app.exposure.CameraExposureState;
import checks.Preconditions;
import flow.FlashStateHolder;
import settings.CombinedSetting;
import settings.ModeController;
import settings.SettingMode;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class IsoControl implements ModeController {
    public final ExposureSetting exposureSetting;
    public final MutableStateFlow rangeFlow;
    public final CombinedSetting isoSetting;
    public final FlashStateHolder isoStateTracker;

    public IsoControl(ExposureSetting exposureSetting, CameraExposureState exposureRangeProvider) {
        Preconditions.checkNotNull(exposureSetting, "exposureSetting");
        Preconditions.checkNotNull(exposureRangeProvider, "exposureRangeProvider");
        this.exposureSetting = exposureSetting;
        this.isoSetting = exposureSetting.isoSetting;
        // This reads sessionExposure through the field assigned just above, so that assignment
        // must come first.
        this.isoStateTracker = new FlashStateHolder(this.exposureSetting.sessionExposure, 25);
        this.rangeFlow = exposureRangeProvider.isoState;
    }

    @Override
    public StateFlow getMode() {
        return this.isoSetting.getMode();
    }

    @Override
    public void setMode(SettingMode mode) {
        Preconditions.checkNotNull(mode, "mode");
        this.isoSetting.setMode(mode);
    }
}
