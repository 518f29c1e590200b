/*
 * Wraps one MutableStateFlow. New collectors see the latest step at once, and equal steps set
 * again are not emitted.
 */
package app.loader;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The smart mode's warmth effect step, one for the app; it starts at 0, no colour shift, and the
 * capture controls change it.
 */
public final class WarmthEffectSetting {
    public final MutableStateFlow value = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
}
