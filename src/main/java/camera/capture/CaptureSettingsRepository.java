/*
 * Builds a FlashAvailabilityProvider whose settings flow is a SettingsFlow made from the
 * captureSettingsProvider's settingsFlow together with this repository. The source flow is read
 * once, in the constructor.
 */
package camera.capture;

import checks.Preconditions;

import app.coroutine2.FlashAvailabilityProvider;

import flowops.SettingsFlow;

import flows.StateFlow2;

import app.colorconfig.ModeSettingsRepository;

public final class CaptureSettingsRepository implements FlashAvailabilityProvider {
    public final SettingsFlow settings;

    public CaptureSettingsRepository(ModeSettingsRepository captureSettingsProvider) {
        Preconditions.checkNotNullParameter(captureSettingsProvider, "captureSettingsProvider");
        StateFlow2 flow = captureSettingsProvider.settingsFlow;
        this.settings = new SettingsFlow(flow, this, 6);
    }
}
