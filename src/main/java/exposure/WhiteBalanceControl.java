package exposure;

import app.camera.capture.CaptureStatsReport;
import camera.color2.AutoWbProvider;
import camera.color2.WbRangeProvider;
import checks.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import flow.FlashStateHolder;
import flows.FlowUtils;
import settings.CombinedSetting;
import settings.ModeController;
import settings.SettingMode;
import sharing.SharingPolicy;
import kotlinx.coroutines.flow.MutableStateFlow;
import streams.FlashSettings;
import streams.ModeFlow;

import java.util.List;

/**
 * Mode control for white balance, plus the kelvin limits and auto white balance state.
 */
public final class WhiteBalanceControl implements ModeController {
    public final AutoWbProvider autoWb;
    public final FlashSettings wbFlow;
    public final FlashStateHolder wbStateFlow;
    public final CombinedSetting wbSetting;
    public final MutableStateFlow minKelvin;
    public final MutableStateFlow maxKelvin;
    public final WbRangeProvider wbRange;

    public WhiteBalanceControl(List manualConfigurationProviders, CoroutineScope sessionScope, AutoWbProvider autoWbProvider, WbRangeProvider rangeProvider, WhiteBalanceStorage storage) {
        Preconditions.checkNotNull(manualConfigurationProviders, "manualConfigurationProviders");
        Preconditions.checkNotNull(sessionScope, "sessionScope");
        Preconditions.checkNotNull(autoWbProvider, "autoWbProvider");
        Preconditions.checkNotNull(rangeProvider, "rangeProvider");
        Preconditions.checkNotNull(storage, "storage");
        this.autoWb = autoWbProvider;
        this.wbRange = rangeProvider;
        // wbSetting must be assigned before wbFlow, whose construction calls getMode().
        this.wbSetting = new CombinedSetting(storage.kelvinSetting, storage.modeSetting, new CaptureStatsReport(manualConfigurationProviders, 4));
        this.wbStateFlow = autoWbProvider.autoWbStateHolder;
        // Hot within sessionScope; starts from the auto white balance value until the mode flow
        // emits.
        this.wbFlow = (FlashSettings) FlowUtils.stateIn(FlowUtils.distinctUntilChanged(FlowUtils.transform(getMode(), new OperationFactory(null, this, 0))), sessionScope, SharingPolicy.STANDARD, autoWbProvider.autoWbFlow.getValue());
        this.minKelvin = rangeProvider.minKelvin;
        this.maxKelvin = rangeProvider.maxKelvin;
    }

    @Override
    public ModeFlow getMode() {
        return this.wbSetting.getMode();
    }

    @Override
    public void setMode(SettingMode mode) {
        Preconditions.checkNotNull(mode, "mode");
        this.wbSetting.setMode(mode);
    }
}
