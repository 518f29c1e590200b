/*
 * Assembles a FirmwareVersion from three facts that arrive in separate bus messages: a label from
 * FirmwareVersionA6, a timestamp from FirmwareVersionGit and an active flag set by Ping.
 * ControlHandler callbacks feed each fact into updateState, which merges it with the stored ones.
 * It publishes a FirmwareVersion once a timestamp is known and the state is active.
 */
package app.capability;

import bus.FlowUtils;
import delegates.StateValue;
import device.messages.FirmwareVersionA6;
import device.messages.FirmwareVersionGit;
import device.messages.Ping;
import firmware.FirmwareVersion;
import runtime.ClassRefs;

public final class LabelState extends ValueFeature {
    public final StateValue label$delegate = new StateValue(null, 24);
    public final StateValue timestamp$delegate = new StateValue(null, 24);
    public final StateValue active$delegate = new StateValue(Boolean.FALSE, 24);

    public LabelState(FlowUtils bus) {
        ControlHandler handler1 = new ControlHandler(this, 0);
        bus.register(ClassRefs.kotlinClass(FirmwareVersionA6.class), handler1);
        ControlHandler handler2 = new ControlHandler(this, 1);
        bus.register(ClassRefs.kotlinClass(FirmwareVersionGit.class), handler2);
        ControlHandler handler3 = new ControlHandler(this, 2);
        bus.register(ClassRefs.kotlinClass(Ping.class), handler3);
    }

    // each set bit in mask keeps the stored value instead of the passed one
    public static void updateState(LabelState state, String label, Long timestamp, boolean active, int mask) {
        if ((mask & 1) != 0) {
            label = (String) state.label$delegate.get();
        }
        if ((mask & 2) != 0) {
            timestamp = (Long) state.timestamp$delegate.get();
        }
        if ((mask & 4) != 0) {
            active = (Boolean) state.active$delegate.get();
        }
        // All three fields are written back on every call, so a kept field is rewritten with its
        // own stored value.
        state.label$delegate.set(label);
        state.timestamp$delegate.set(timestamp);
        state.active$delegate.set(active);
        if (timestamp != null && active) {
            // Example: with the stored label null, timestamp 5 and active false, a Ping with mask
            // 3 keeps null and 5, sets active, and publishes a FirmwareVersion labelled
            // defaultLabel(5). Until a timestamp arrives nothing is published, even when active.
            state.update(new FirmwareVersion(label == null ? FirmwareVersion.Companion.defaultLabel(timestamp.longValue()) : label, timestamp));
        }
    }
}
