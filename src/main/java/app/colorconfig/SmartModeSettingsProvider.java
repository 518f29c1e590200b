/*
 * Combines the flash channel list, the flash effect value and the warmth effect value into one
 * Flow of SmartSettings, built by SmartSettingsLambda.
 */
package app.colorconfig;

import app.flash2.FlashStateHolder;
import kotlinx.coroutines.flow.Flow;
import app.loader.FlashEffectSetting;
import app.loader.WarmthEffectSetting;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;

public final class SmartModeSettingsProvider {
    
    public final Flow flow;

    public SmartModeSettingsProvider(WarmthEffectSetting warmthEffectSetting, FlashEffectSetting flashEffectSetting, FlashStateHolder flashManager) {
        Intrinsics.checkNotNullParameter(warmthEffectSetting, "warmthEffectSetting");
        Intrinsics.checkNotNullParameter(flashEffectSetting, "flashEffectSetting");
        Intrinsics.checkNotNullParameter(flashManager, "flashManager");
        // combine emits only after every source has emitted once, then on each change with the
        // latest value of all three; the order here makes the flash effect the contrast and the
        // warmth effect the warmth.
        this.flow = FlowKt.combine(flashManager.flashController, flashEffectSetting.value, warmthEffectSetting.value, new SmartSettingsLambda(null));
    }
}
