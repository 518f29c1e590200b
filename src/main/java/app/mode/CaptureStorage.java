/*
 * Holds the capture mode as a mutable state flow, obtained by passing SettingMode.Manual to
 * ConfigSelector.select.
 */
package app.mode;

import config.ConfigSelector;

import settings.SettingMode;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptureStorage {
    public final MutableStateFlow captureMode;

    public CaptureStorage() {
        this.captureMode = (MutableStateFlow) ConfigSelector.select(SettingMode.Manual);
    }
}
