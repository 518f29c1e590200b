/*
 * Captures one GATT read or notification result. When it later runs against a ConnectionRecord, it
 * delivers that result as an event to the record's connection machine. invoke first turns the raw
 * status into an error through the owning BleController. It then sends one event carrying the
 * record's GATT connection, the characteristic, the copied bytes and that error. It always returns
 * Unit, so the outcome reaches the machine only through the event.
 */
package readevents;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.CharacteristicWriteBytesRequest;
import app.bluetooth.ConnectionHolder;
import app.bluetooth2.BaseGattException;
import app.bluetooth2.BleController;
import app.bluetooth2.ConnectionRecord;
import app.bluetooth2.GattConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Event run against a ConnectionRecord after a characteristic read or notification, posting the
 * value received and the outcome to the connection's machine.
 */
public final class CharacteristicRead extends Lambda implements Function1 {
    public final BluetoothGattCharacteristic characteristic;
    /**
     * A copy of the characteristic's value taken in the callback.
     */
    public final byte[] value;
    public final BleController owner;
    /**
     * Raw GATT status from the callback, turned into an error by BleController.toStatusError.
     */
    public final int status;

    public CharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value, BleController bleController, int status) {
        super(1);
        this.characteristic = characteristic;
        this.value = value;
        this.owner = bleController;
        this.status = status;
    }

    @Override
    public final Object invoke(Object $this$handleEvent) {
        ConnectionRecord it = (ConnectionRecord) $this$handleEvent;
        Intrinsics.checkNotNullParameter(it, "$this$handleEvent");
        ConnectionHolder connection = it.callback;
        GattConnection gatt = it.connection;
        // The status is converted when the event runs, not when the object is built.
        BaseGattException statusError = this.owner.toStatusError(this.status);
        // Both the holder and the record's GATT connection must be non-null. If either is missing,
        // invoke throws before any event is sent.
        Objects.requireNonNull(connection);
        Intrinsics.checkNotNullParameter(gatt, "connection");
        // The machine's value-received event is the CharacteristicWriteBytesRequest type.
        connection.connection.sendEvent(new CharacteristicWriteBytesRequest(gatt, this.characteristic, this.value, statusError));
        return Unit.INSTANCE;
    }
}
