/*
 * A single state flow of Integer steps. Collectors get the current value first, and setting an
 * equal value emits nothing.
 */
package app.loader;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The smart mode's flash (contrast) effect step, one for the app; it starts at 0, no effect, and
 * the capture controls change it.
 */
public final class FlashEffectSetting {
    public final MutableStateFlow value = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
}
