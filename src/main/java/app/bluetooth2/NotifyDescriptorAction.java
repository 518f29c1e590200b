/*
 * Event run on the bleHandler after a client configuration descriptor write completes. It converts
 * the GATT status through the owner's toStatusError, then sends a CharacteristicWriteRequest to
 * the record's ConnectionHolder. The request carries the GattConnection, the descriptor's
 * characteristic, the enable flag and that status error.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.bluetooth.CharacteristicWriteRequest;
import app.bluetooth.ConnectionHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyDescriptorAction extends Lambda implements Function1 {
    public final BluetoothGattDescriptor descriptor;
    public final boolean enable;
    public final BleController owner;
    public final int status;

    public NotifyDescriptorAction(BluetoothGattDescriptor bluetoothGattDescriptor, boolean z, BleController bleController, int i) {
        super(1);
        this.descriptor = bluetoothGattDescriptor;
        this.enable = z;
        this.owner = bleController;
        this.status = i;
    }

    @Override
    public final Object invoke(Object $this$handleEvent) {
        ConnectionRecord it = (ConnectionRecord) $this$handleEvent;
        Intrinsics.checkNotNullParameter(it, "$this$handleEvent");
        ConnectionHolder connection = it.callback;
        GattConnection gatt = it.connection;
        // The characteristic is the one that owns the written descriptor; a null result throws
        // before any event is sent.
        BluetoothGattCharacteristic characteristic = this.descriptor.getCharacteristic();
        Intrinsics.checkNotNullExpressionValue(characteristic, "descriptor.characteristic");
        boolean enable = this.enable;
        BleController owner = this.owner;
        int status = this.status;
        BaseGattException statusError = owner.toStatusError(status);
        // A record with a null callback throws NullPointerException here, so nothing is sent for
        // it.
        Objects.requireNonNull(connection);
        Intrinsics.checkNotNullParameter(gatt, "connection");
        connection.connection.sendEvent(new CharacteristicWriteRequest(gatt, characteristic, enable, statusError));
        return Unit.INSTANCE;
    }


}
