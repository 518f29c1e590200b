/*
 * Holds the capture flash mode as a state flow starting at Smart; stateFlow is the same instance
 * as state.
 */
package app.coroutine2;

import config.ConfigSelector;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptureModeSetting {

    public final MutableStateFlow state = (MutableStateFlow) ConfigSelector.stateOf(FlashMode.Smart);

    public final MutableStateFlow stateFlow = state;

};
