package app.mode;

import config.ConfigSelector;

import settings.SettingMode;

import streams.ColorConfigSource;

/**
 * Exposes the capture mode config source selected for manual mode.
 */
public final class CaptureStorage {
    public final ColorConfigSource captureMode;

    public CaptureStorage() {
        this.captureMode = (ColorConfigSource) ConfigSelector.select(SettingMode.Manual);
    }
}
