/*
 * Gives mode control over shutter speed by forwarding both reads and writes of the mode to the
 * shutter CombinedSetting of the given ExposureSetting. That setting is shared, so changes made
 * here reach ExposureSetting's autoModeFlow and sessionExposure. A FlashStateHolder over the
 * session exposure flow and the camera's shutter speed state flow are kept alongside it.
 */
package exposure;

import app.exposure.CameraExposureState;
import checks.Preconditions;
import flow.FlashStateHolder;
import settings.CombinedSetting;
import settings.ModeController;
import settings.SettingMode;
import kotlinx.coroutines.flow.StateFlow;

public final class ShutterControl implements ModeController {
    public final ExposureSetting exposureSetting;
    public final StateFlow shutterRangeFlow;
    public final FlashStateHolder shutterStateTracker;
    public final CombinedSetting shutterSetting;

    public ShutterControl(ExposureSetting exposureSetting, CameraExposureState exposureRangeProvider) {
        Preconditions.checkNotNull(exposureSetting, "exposureSetting");
        Preconditions.checkNotNull(exposureRangeProvider, "exposureRangeProvider");
        this.exposureSetting = exposureSetting;
        // This is taken from the stored ExposureSetting, which must be assigned first, and the
        // tracker below depends on it as well.
        this.shutterSetting = this.exposureSetting.shutterSetting;
        this.shutterStateTracker = new FlashStateHolder(this.exposureSetting.sessionExposure, 26);
        this.shutterRangeFlow = exposureRangeProvider.shutterSpeedState;
    }

    @Override
    public StateFlow getMode() {
        return this.shutterSetting.getMode();
    }

    @Override
    public void setMode(SettingMode mode) {
        Preconditions.checkNotNull(mode, "mode");
        this.shutterSetting.setMode(mode);
    }
}
