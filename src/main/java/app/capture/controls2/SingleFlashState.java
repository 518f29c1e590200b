/*
 * List item for a single flash. It takes its id from the group's flashId and exposes the flash
 * device's state as LiveData, mapped through ToValueMapper and FlowTransform 12. The active flag,
 * the on-state and light LiveData and the setActive callback are stored as given. Together with
 * group, these four define equality and hashing.
 */
package app.capture.controls2;

import app.coroutine.ChainedFlow;
import app.coroutine2.SingleFlashItem;
import app.device.BluetoothDevice2;
import app.devices.Device;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.FlowLiveDataConversions;

public final class SingleFlashState extends AbstractCaptureState implements app.maincapture.SingleDeviceItem {
    public final SingleFlashItem group;
    public final boolean isActive;
    public final androidx.lifecycle.LiveData isStateOn;
    public final androidx.lifecycle.MutableLiveData lightState;
    public final Function1 setActive;
    public final String id;
    public final androidx.lifecycle.CoroutineLiveData state;

    public SingleFlashState(SingleFlashItem group, boolean isActive, androidx.lifecycle.LiveData isStateOn, androidx.lifecycle.MutableLiveData lightState, Function1 setActive) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        this.isActive = isActive;
        this.isStateOn = isStateOn;
        this.lightState = lightState;
        this.setActive = setActive;
        this.id = group.flashId;
        // The group's device must be a BluetoothDevice2; for any other Device the cast below
        // throws ClassCastException.
        Device unit = group.flash.device;
        ToValueMapper mapper = ToValueMapper.INSTANCE;
        StateFlow settings = ((BluetoothDevice2) unit).state;
        ChainedFlow mapped = new ChainedFlow(settings, mapper, 8);
        // Each instance builds its own LiveData, which collects the device state only while it has
        // an active observer.
        this.state = (androidx.lifecycle.CoroutineLiveData) FlowLiveDataConversions.asLiveData(new FlowTransform(mapped, 12));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleFlashState)) {
            return false;
        }
        SingleFlashState singleFlashState = (SingleFlashState) other;
        // id and state are left out of equality. id already follows from group, and state is a
        // fresh LiveData per instance, so including it would make two otherwise identical items
        // unequal.
        if (!Intrinsics.areEqual(this.group, singleFlashState.group)) {
            return false;
        }
        if (this.isActive != singleFlashState.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isStateOn, singleFlashState.isStateOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lightState, singleFlashState.lightState)) {
            return false;
        }
        return Intrinsics.areEqual(this.setActive, singleFlashState.setActive);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields as equals with multiplier 31, so equal items hash alike; for
        // example, group hash g with isActive true starts as g*31 + 1 before the next field is
        // folded in.
        int result = ((((((((this.group.hashCode() * 31) + (this.isActive ? 1 : 0)) * 31) + this.isStateOn.hashCode()) * 31) + this.lightState.hashCode()) * 31) + this.setActive.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SingleFlash(group=" + this.group + ", isActive=" + this.isActive + ", isStateOn=" + this.isStateOn + ", lightState=" + this.lightState + ", setActive=" + this.setActive + ')';
    }
}
