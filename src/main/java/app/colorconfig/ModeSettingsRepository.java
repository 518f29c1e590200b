/*
 * Exposes the settings for the current capture mode as a StateFlow. Every value of
 * modeSetting.stateFlow goes through transformLatest with a SuspendBody that is given this
 * repository, so a mode change cancels the work still running for the previous mode.
 */
package app.colorconfig;

import app.coroutine2.CaptureModeSetting;
import app.coroutine2.SuspendBody;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class ModeSettingsRepository {
    
    public final FlashStateHolder proModeSettingsProvider;
    
    public final SmartModeSettingsProvider smartModeSettingsProvider;
    
    public final StateFlow settingsFlow;

    public ModeSettingsRepository(FlashStateHolder proModeSettingsProvider, SmartModeSettingsProvider smartModeSettingsProvider, CaptureModeSetting modeSetting, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(proModeSettingsProvider, "proModeSettingsProvider");
        Intrinsics.checkNotNullParameter(smartModeSettingsProvider, "smartModeSettingsProvider");
        Intrinsics.checkNotNullParameter(modeSetting, "modeSetting");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.proModeSettingsProvider = proModeSettingsProvider;
        this.smartModeSettingsProvider = smartModeSettingsProvider;
        // Both providers are assigned before this is handed to SuspendBody, so any read of them
        // through this repository sees them set.
        Flow modeFlow = FlowKt.transformLatest(modeSetting.stateFlow, new SuspendBody(null, this, 8));
        // Collection starts at once in scope and lasts as long as the scope; until the first
        // emission the value is null, so readers must handle null.
        this.settingsFlow = FlowKt.stateIn(modeFlow, scope, SharingStarted.Companion.getEagerly(), null);
    }
}
