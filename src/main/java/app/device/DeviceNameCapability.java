/*
 * Reads and writes a device's name over a channel. Its value merges a local pending name, which
 * starts as null, with the name manager's stream for the device id, buffered to 2. setValue
 * rejects blank names and trims long ones to the manager's limit, logging any trim. It then stores
 * the result as the pending name and launches ClassNameSync in the given scope with the new and
 * previous pending names.
 */
package app.device;

import capabilities.Capability;

import com.renrirel.pup.api.FeaturePupCommunication;

import bus.FlowUtils;

import checks.Preconditions;

import config.ConfigSelector;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import flows.MergeFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.logging.FeatureLogger;
import app.logging.LogLevel;

import app.devicemanagement.DeviceNameManager;

import scopes.CoroutineScopes;

import text.StringEditor;
import text.StringUtils;

import values.NameSetter;
import values.ValueSink;
import values.ValueSource;

public final class DeviceNameCapability implements ValueSource, ValueSink, NameSetter, Capability {

    public final String deviceId;

    public final FlowUtils channel;

    public final DeviceNameProvider nameManager;

    public final CoroutineScope scope;

    /**
     * Copied from the manager's version field; setValue trims longer names to this many
     * characters.
     */
    public final int maxLength;

    public final MutableStateFlow pendingName;

    public final Flow value;

    public DeviceNameCapability(String deviceId, FlowUtils channel, DeviceNameProvider nameManager, CoroutineScope scope) {
        Preconditions.checkNotNullParameter(deviceId, "deviceId");
        Preconditions.checkNotNullParameter(nameManager, "nameManager");
        Preconditions.checkNotNullParameter(scope, "scope");
        this.deviceId = deviceId;
        this.channel = channel;
        this.nameManager = nameManager;
        this.scope = scope;
        // nameManager must be a DeviceNameManager, or this cast throws ClassCastException.
        DeviceNameManager deviceNameManager = (DeviceNameManager) nameManager;
        this.maxLength = deviceNameManager.version;
        MutableStateFlow stateFlow = ConfigSelector.createStateFlow(null);
        this.pendingName = (MutableStateFlow) stateFlow;
        Flow observeName = deviceNameManager.observeName(deviceId);
        // Collectors see both names set through setValue and the names the manager reports, each
        // as it is emitted. The pending state flow first gives its current value, null until the
        // first set.
        Flow[] flowArr = {flows.FlowUtils.asFlow(stateFlow), observeName};
        this.value = flows.FlowUtils.buffered(new MergeFlow(flowArr), 2);
    }

    @Override
    public final Flow getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object obj) {
        String str = (String) obj;
        LogLevel logLevel = LogLevel.Warning;
        Preconditions.checkNotNullParameter(str, "value");
        if (!StringUtils.isBlank(str)) {
            String str2 = str;
            int i = this.maxLength;
            // Drop trailing characters until the name fits the device limit.
            while (true) {
                char[] charArray = StringUtils.toCharArray(str2);
                if (charArray.length <= i) {
                    break;
                }
                CharSequence charSequence = str2;
                int lastIndex = charSequence.length() - 1;
                if (lastIndex < 0) {
                    lastIndex = 0;
                }
                str2 = StringEditor.removeAt(str2, lastIndex);
            }
            // The trim is logged only when at least one character was removed.
            boolean areEqual = Preconditions.areEqual(str, str2);
            if (!areEqual) {
                FeatureLogger featureLogger = FeatureLogger.instance;
                FeatureLogger.log(FeaturePupCommunication.instance, logLevel, "DeviceNameCapability: trimmed " + str + " -> " + str2, null, 8);
            }
            // The old pending name is read before it is overwritten, so ClassNameSync receives
            // both; on the first call the old value is null.
            String str3 = (String) this.pendingName.getValue();
            this.pendingName.setValue(str2);
            CoroutineScopes.launch(this.scope, null, 0, new ClassNameSync(str2, this, str3, null), 3);
            return;
        }
        // A blank name only logs a warning; nothing is stored or launched.
        FeatureLogger featureLogger2 = FeatureLogger.instance;
        FeatureLogger.log(FeaturePupCommunication.instance, logLevel, "DeviceNameCapability: name is blank", null, 8);
    }
}
