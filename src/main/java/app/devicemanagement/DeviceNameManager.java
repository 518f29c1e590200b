/*
 * Stores per-device display names in preferences under a key built from a fixed prefix and the
 * device id, and exposes each name as a flow. Reads go through a callback flow whose reader yields
 * the empty string for a missing name; writes go straight to the preferences.
 */
package app.devicemanagement;

import app.device.DeviceNameProvider;
import app.prefs.DelegatedValueFlow;
import app.prefs.Preferences;
import app.prefs.PreferencesImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DeviceNameManager implements DeviceNameProvider {

    public final int version;

    public final Preferences preferences;

    public DeviceNameManager(Preferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        this.version = 23;
    }

    public final Flow getDeviceName(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Preferences preferences = this.preferences;
        String nameKey = nameKey(deviceId);
        StringOrEmptyReader reader = StringOrEmptyReader.instance;
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        Intrinsics.checkNotNullParameter(nameKey, "key");
        // distinctUntilChanged keeps repeated preference callbacks with the same value from
        // reaching collectors.
        return FlowKt.distinctUntilChanged(FlowKt.callbackFlow(new DelegatedValueFlow(reader, preferences, nameKey, null)));
    }

    /**
     * The device's stored name and its later changes, as getDeviceName.
     */
    public final Flow observeName(String deviceId) {
        return getDeviceName(deviceId);
    }

    public final void setName(String deviceId, String name) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(name, "name");
        // setName needs preferences to be a PreferencesImpl; any other implementation fails with a
        // ClassCastException on the next line.
        Preferences preferences = this.preferences;
        ((PreferencesImpl) preferences).putString(nameKey(deviceId), name);
    }

    /**
     * The key is the fixed prefix followed by the id unchanged, so ids that differ in any
     * character get separate keys.
     */
    public final String nameKey(String deviceId) {
        StringBuilder sb = new StringBuilder("renrirel:device:name:");
        sb.append(deviceId);
        return sb.toString();
    }
}
