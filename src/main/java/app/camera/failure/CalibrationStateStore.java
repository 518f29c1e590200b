/*
 * Reads and writes the device calibration state as a name stored under the
 * "userDeviceCalibrationState" preference key. Reading converts the stored name to an int code.
 * When nothing is stored, or the name is not recognized, the code comes from whether the
 * calibration repository supports the device. Saving always writes the name of code 4.
 */
package app.camera.failure;

import android.content.SharedPreferences;

import app.calibration.CalibrationDataProvider;
import app.calibration.CalibrationRepository;
import device.messages.DeviceUtils;
import app.gesture.SpecialEffectsUtils;
import checks.Preconditions;

public final class CalibrationStateStore {

    public final CalibrationDataProvider calibrationDataProvider;

    public final SharedPreferences preferences;

    public CalibrationStateStore(CalibrationDataProvider calibrationDataProvider, SharedPreferences sharedPreferences) {
        Preconditions.checkNotNullParameter(calibrationDataProvider, "calibrationDataProvider");
        Preconditions.checkNotNullParameter(sharedPreferences, "preferences");
        this.calibrationDataProvider = calibrationDataProvider;
        this.preferences = sharedPreferences;
    }

    /**
     * Returns the parsed code when a stored name is valid, otherwise 1 for a supported device and
     * 2 for an unsupported one; for example, no stored value on an unsupported device gives 2.
     */
    public final int getCalibrationState() {
        String string = this.preferences.getString("userDeviceCalibrationState", null);
        int state = 1;
        if (string == null) {
            // The provider must be a CalibrationRepository or this cast throws ClassCastException.
            if (!((CalibrationRepository) this.calibrationDataProvider).isDeviceSupported()) {
                state = 2;
            }
            return state;
        } else {
            try {
                return SpecialEffectsUtils.calibrationStateFromName(string);
            } catch (IllegalArgumentException unused) {
                // Unknown stored value: fall back to the device support check
                CalibrationDataProvider provider = this.calibrationDataProvider;
                if (!((CalibrationRepository) provider).isDeviceSupported()) {
                    state = 2;
                }
                return state;
            }
        }
    }

    public final void saveCalibrationState() {
        int state = 4;
        DeviceUtils.requireNonNull(state, "state");
        SharedPreferences.Editor edit = this.preferences.edit();
        Preconditions.checkNotNullExpressionValue(edit, "editor");
        edit.putString("userDeviceCalibrationState", SpecialEffectsUtils.calibrationStateName(state));
        // apply queues the write asynchronously rather than blocking the caller like commit.
        edit.apply();
    }
}
