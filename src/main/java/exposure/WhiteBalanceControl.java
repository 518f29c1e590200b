/*
 * Controls the white balance mode and derives a session-wide white balance flow from it. The
 * kelvin value and the mode from WhiteBalanceStorage are paired into one CombinedSetting. That
 * setting's mode flow is transformed with this control as context, has repeats dropped and is kept
 * hot in the session scope. Mode reads and writes go straight to the setting, and the auto
 * provider's state and the range provider's two state flows are exposed as fields.
 */
package exposure;

import app.camera.capture.CaptureStatsReport;
import camera.color2.WhiteBalanceParams;
import camera.color2.WhiteBalanceSession;
import checks.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import flow.FlashStateHolder;
import flows.FlowUtils;
import settings.CombinedSetting;
import settings.ModeController;
import settings.SettingMode;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public final class WhiteBalanceControl implements ModeController {
    public final WhiteBalanceSession autoWb;
    public final StateFlow wbFlow;
    public final FlashStateHolder wbStateFlow;
    public final CombinedSetting wbSetting;
    public final MutableStateFlow minKelvin;
    public final MutableStateFlow maxKelvin;
    public final WhiteBalanceParams wbRange;

    public WhiteBalanceControl(List manualConfigurationProviders, CoroutineScope sessionScope, WhiteBalanceSession autoWbProvider, WhiteBalanceParams rangeProvider, WhiteBalanceStorage storage) {
        Preconditions.checkNotNull(manualConfigurationProviders, "manualConfigurationProviders");
        Preconditions.checkNotNull(sessionScope, "sessionScope");
        Preconditions.checkNotNull(autoWbProvider, "autoWbProvider");
        Preconditions.checkNotNull(rangeProvider, "rangeProvider");
        Preconditions.checkNotNull(storage, "storage");
        this.autoWb = autoWbProvider;
        this.wbRange = rangeProvider;
        // This must be assigned before wbFlow is built, because getMode() reads this field.
        this.wbSetting = new CombinedSetting(storage.kelvinSetting, storage.modeSetting, new CaptureStatsReport(manualConfigurationProviders, 4));
        this.wbStateFlow = autoWbProvider.whiteBalanceState;
        // It is shared eagerly in sessionScope, so it runs from construction. Before the first
        // transformed emission, its value is whatever autoWbProvider.resultFlow holds at this
        // moment. OperationFactory receives this control as an argument.
        this.wbFlow = (StateFlow) FlowUtils.stateIn(FlowUtils.distinctUntilChanged(FlowUtils.transform(getMode(), new OperationFactory(null, this, 0))), sessionScope, SharingStarted.Companion.getEagerly(), autoWbProvider.resultFlow.getValue());
        this.minKelvin = rangeProvider.temperatureState;
        this.maxKelvin = rangeProvider.tintState;
    }

    @Override
    public StateFlow getMode() {
        return this.wbSetting.getMode();
    }

    @Override
    public void setMode(SettingMode mode) {
        Preconditions.checkNotNull(mode, "mode");
        this.wbSetting.setMode(mode);
    }
}
