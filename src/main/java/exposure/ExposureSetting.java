/*
 * Wires the stored exposure values into paired value-and-mode settings and derives session flows
 * from them. The ISO and shutter pairs are built first, and every derived flow reads them.
 * autoModeFlow follows both modes with repeats dropped, combinedSettings joins the ISO, shutter
 * and ev values, and sessionExposure turns the two modes into a hot StateFlow in the session
 * scope. All fields are fixed after construction, so IsoControl and ShutterControl share the same
 * setting objects as this class.
 */
package exposure;

import app.bluetooth.CoroutineLambda;
import app.camera.capture.CaptureStatsReport;
import app.exposure.CameraSessionHolder;
import app.exposure.CameraExposureState;
import app.exposure.RangeFlowCombiner;
import app.mode.ModeStateCollector;
import checks.Preconditions;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;
import flows.FlowUtils;
import settings.CombinedSetting;
import settings.Setting;
import settings.StateFlowSetting;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public final class ExposureSetting {
    public final StateFlow autoExposure;
    public final StateFlow exposureRange;
    public final CombinedSetting isoSetting;
    public final Flow combinedSettings;
    public final CombinedSetting shutterSetting;
    public final StateFlow sessionExposure;
    public final Flow autoModeFlow;

    /**
     * All five arguments are rejected when null, before any field is set.
     */
    public ExposureSetting(List manualConfigurationProviders, CoroutineScope sessionScope, ExposureStorage storage, CameraExposureState exposureRangeProvider, CameraSessionHolder autoExposureProvider) {
        Preconditions.checkNotNull(manualConfigurationProviders, "manualConfigurationProviders");
        Preconditions.checkNotNull(sessionScope, "sessionScope");
        Preconditions.checkNotNull(storage, "storage");
        Preconditions.checkNotNull(exposureRangeProvider, "exposureRangeProvider");
        Preconditions.checkNotNull(autoExposureProvider, "autoExposureProvider");
        this.autoExposure = autoExposureProvider.sessionFlow;
        this.exposureRange = exposureRangeProvider.exposureRanges;
        // ISO value is paired with storage.isoModeSetting and shutter (the exposure time) with
        // storage.exposureModeSetting.
        this.isoSetting = new CombinedSetting(storage.isoSetting, storage.isoModeSetting, new CaptureStatsReport(manualConfigurationProviders, 2));
        this.shutterSetting = new CombinedSetting(storage.shutterSetting, storage.exposureModeSetting, new CaptureStatsReport(manualConfigurationProviders, 3));
        Setting valueSetting = storage.evSetting;
        StateFlowSetting modeSetting = storage.meteringModeSetting;
        Preconditions.checkNotNull(valueSetting, "valueSetting");
        Preconditions.checkNotNull(modeSetting, "modeSetting");
        // This must come after the two CombinedSetting assignments above, because it reads their
        // mode flows through the fields.
        Flow modeFlow = FlowUtils.combine(this.isoSetting.getMode(), this.shutterSetting.getMode(), new CoroutineLambda(null, 9));
        this.autoModeFlow = FlowUtils.distinctUntilChanged(modeFlow);
        this.combinedSettings = FlowUtils.combineLatest(this.isoSetting.getValue(), this.shutterSetting.getValue(), valueSetting.getValue(), new RangeFlowCombiner(null, 1));
        // It is shared eagerly in sessionScope, so collection starts during construction. Until
        // the transformed flow first emits, its value is the session flow's current value, which
        // is read once at this point.
        this.sessionExposure = (StateFlow) FlowUtils.stateIn(FlowUtils.distinctUntilChanged(FlowUtils.transform(FlowUtils.combine(this.isoSetting.getMode(), this.shutterSetting.getMode(), new ModeStateCollector(this, null)), new CoroutineLambda(null, 12))), sessionScope, SharingStarted.Companion.getEagerly(), autoExposureProvider.sessionFlow.getValue());
    }
}
