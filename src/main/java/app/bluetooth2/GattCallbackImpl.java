/*
 * Receives Android GATT callbacks and turns each into an event function taking a ConnectionRecord,
 * then posts it to the owner's bleHandler. When the posted task runs, the gatt is looked up in
 * owner.pendingCallbacks, and the event runs against the matching record only if one exists.
 * Connection state changes map to fixed connect and disconnect handlers. Service discovery, reads,
 * notifications, writes, descriptor writes and MTU changes each carry the owner and the GATT
 * status.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import flow.MtuChangedEvent;
import app.connect.device.CharacteristicWriteEvent;
import kotlin.jvm.functions.Function1;
import discovery.ServicesDiscovered;
import readevents.CharacteristicRead;
import app.textinput.CommandSwitchFunction;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class GattCallbackImpl extends BluetoothGattCallback implements GattCallbackListener {
    public static final int DEFAULT_FLAGS;
    public final BleController owner;

    static {
        DEFAULT_FLAGS = 0;
    }

    public GattCallbackImpl(BleController bleController) {
        this.owner = bleController;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only the connected and disconnected states dispatch anything; connecting and
        // disconnecting are ignored, and status is not passed on here.
        if (newState == BluetoothGatt.STATE_CONNECTED) {
            this.dispatch(gatt, CommandSwitchFunction.HANDLE_EVENT_CONNECT);
            return;
        }
        if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            this.dispatch(gatt, CommandSwitchFunction.HANDLE_EVENT_DISCONNECT);
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        this.dispatch(gatt, new ServicesDiscovered(this.owner, status));
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        // The bytes are copied before posting, so the queued event keeps the value as it was when
        // the callback ran, even if the characteristic's value changes before the handler runs.
        byte[] value = characteristic.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "characteristic.value");
        this.dispatch(gatt, new CharacteristicRead(characteristic, Arrays.copyOf(value, value.length), this.owner, status));
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        // Notifications reuse the read path with status 0, which is GATT success, so handlers
        // receive them as successful reads.
        this.onCharacteristicRead(gatt, characteristic, 0);
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        this.dispatch(gatt, new CharacteristicWriteEvent(characteristic, this.owner, status));
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Only writes to the client configuration descriptor are reported; writes to other
        // descriptors produce no event. The enable flag is true only when the written value equals
        // ENABLE_NOTIFICATION_VALUE, so indication or disable values give false.
        if (Intrinsics.areEqual(descriptor.getUuid(), BleConstants.CLIENT_CONFIG_UUID)) {
            byte[] value = descriptor.getValue();
            byte[] ENABLE_NOTIFICATION_VALUE = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            this.dispatch(gatt, new NotifyDescriptorAction(descriptor, Arrays.equals(value, ENABLE_NOTIFICATION_VALUE), this.owner, status));
        }
    }

    /**
     * Events run on the handler's thread in posting order. The record lookup happens when the task
     * runs, not when the callback fires, so an event is skipped if its gatt was removed in
     * between.
     */
    public final void dispatch(BluetoothGatt gatt, Function1 event) {
        BleController owner = this.owner;
        owner.bleHandler.post(() -> {
            // Callbacks for a gatt that closeGatt has already unregistered are dropped.
            ConnectionRecord record = (ConnectionRecord) owner.pendingCallbacks.get(gatt);
            if (record != null) {
                event.invoke(record);
            }
        });
    }

    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        this.dispatch(gatt, new MtuChangedEvent(mtu, this.owner, status, 1));
    }
}
