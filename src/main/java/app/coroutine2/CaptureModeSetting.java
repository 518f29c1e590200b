package app.coroutine2;

import config.ConfigSelector;

import streams.ColorConfigSource;

/**
 * Holds the current capture mode, starting as Smart.
 */
public final class CaptureModeSetting {

    /**
     * Initial mode is Smart until something writes a new value.
     */
    public final ColorConfigSource state = (ColorConfigSource) ConfigSelector.stateOf(FlashMode.Smart);

    public final ColorConfigSource stateFlow = state;

};
