/*
 * Function that maps one flash sender to a Flow of that sender's channel setting. Mode 0 selects
 * the power setting and any other mode selects the temperature setting. Each branch wraps the
 * holder's state flow with CaseDispatchSuspend keyed by the sender's channelKey, then applies
 * transformLatest, so a new upstream value cancels the mapper still running for the previous one.
 * invoke only casts its argument and delegates, leaving the mode choice to flatMapSettings.
 */
package app.colorconfig;

import app.bluetooth.CoroutineLambda;
import app.coroutine2.SuspendBody;
import app.devicegroups.ManualPowerCoordinator;
import app.devicegroups.TemperatureCoordinator2;
import app.flash2.FlashCommandSender;
import camera.calibration.CaseDispatchSuspend;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.FlowKt;

public final class FlatMapSettingsFunction extends Lambda implements Function1 {
    public final int mode;
    public final FlashStateHolder settingsProvider;

    @Override
    public final Object invoke(Object p1) {
        Flow result;
        // Both arms make the same call; the real branching on mode happens inside flatMapSettings.
        switch (this.mode) {
            case 0:
                result = this.flatMapSettings((FlashCommandSender) p1);
                break;
            default:
                result = this.flatMapSettings((FlashCommandSender) p1);
        }
        return result;
    }

    public final Flow flatMapSettings(FlashCommandSender sender) {
        Flow some;
        switch (this.mode) {
            case 0: {
                // Power of the sender's channel
                Intrinsics.checkNotNullParameter(sender, "$this$flatMapList");
                ManualPowerCoordinator powerSetting = this.settingsProvider.flashPowerSetting;
                String channel = sender.channelKey;
                Flow stateFlow = powerSetting.powerState;
                // The state flow is narrowed to this sender's channelKey before mapping.
                CaseDispatchSuspend keyedFlow = new CaseDispatchSuspend(stateFlow, channel, 3);
                CoroutineLambda mapper = new CoroutineLambda(null, 28);
                // transformLatest cancels the mapper's work for the previous value whenever the
                // keyed flow emits again.
                some = FlowKt.transformLatest(keyedFlow, mapper);
                break;
            }
            default: {
                // Temperature of the sender's channel
                Intrinsics.checkNotNullParameter(sender, "$this$flatMapList");
                FlashStateHolder provider = this.settingsProvider;
                TemperatureCoordinator2 temperatureSetting = provider.flashTemperatureSetting;
                String channel = sender.channelKey;
                Flow stateFlow = temperatureSetting.temperatureState;
                // Same keying as the power branch, on the temperature state flow instead.
                CaseDispatchSuspend keyedFlow = new CaseDispatchSuspend(stateFlow, channel, 2);
                // Unlike the power mapper, the temperature mapper is given the settings provider.
                SuspendBody mapper = new SuspendBody(null, provider, 10);
                some = FlowKt.transformLatest(keyedFlow, mapper);
                break;
            }
        }
        return some;
    }

    /**
     * super(1) declares a one-argument function; v picks the power branch when 0 and the
     * temperature branch otherwise.
     */
    public FlatMapSettingsFunction(FlashStateHolder proModeSettingsProvider, int v) {
        super(1);
        this.mode = v;
        this.settingsProvider = proModeSettingsProvider;
    }
}
