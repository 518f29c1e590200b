package app.colorconfig;

import app.coroutine2.CaptureModeSetting;
import app.coroutine2.SuspendBody;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import flows.StateFlow2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import sharing.SharingPolicy;

/**
 * Holds the current mode settings, switching sources whenever the capture mode changes.
 */
public final class ModeSettingsRepository {
    
    public final ProModeSettingsProvider proModeSettingsProvider;
    
    public final SmartModeSettingsProvider smartModeSettingsProvider;
    
    public final StateFlow2 settingsFlow;

    public ModeSettingsRepository(ProModeSettingsProvider proModeSettingsProvider, SmartModeSettingsProvider smartModeSettingsProvider, CaptureModeSetting modeSetting, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(proModeSettingsProvider, "proModeSettingsProvider");
        Intrinsics.checkNotNullParameter(smartModeSettingsProvider, "smartModeSettingsProvider");
        Intrinsics.checkNotNullParameter(modeSetting, "modeSetting");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.proModeSettingsProvider = proModeSettingsProvider;
        this.smartModeSettingsProvider = smartModeSettingsProvider;
        // flatMapLatest drops the old mode's flow as soon as the mode changes, so stale settings
        // never leak through.
        Flow modeFlow = FlowKt.flatMapLatest(modeSetting.stateFlow, new SuspendBody(null, this, 8));
        // Eager sharing starts collecting at once in the scope, so a value exists before any
        // subscriber arrives.
        this.settingsFlow = (StateFlow2) FlowKt.stateIn(modeFlow, scope, SharingPolicy.EAGERLY);
    }
}
