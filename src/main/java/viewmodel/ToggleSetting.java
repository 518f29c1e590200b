/*
 * Wraps a MutableStateFlow of Boolean, so the on/off value can be read, written and collected
 * through state.
 */
package viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * An on/off setting whose current value is held in a state flow of Boolean.
 */
public final class ToggleSetting {
    public final MutableStateFlow<Boolean> state;

    public ToggleSetting(MutableStateFlow<Boolean> state) {
        this.state = state;
    }
}
