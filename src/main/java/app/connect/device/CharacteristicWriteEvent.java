/*
 * Captures the written characteristic, the controller and the raw status when built; when invoked
 * with a connection record, it converts the status into an error and sends one event to the
 * record's state machine, carrying the GATT connection, the characteristic and that error.
 */
package app.connect.device;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.CharacteristicReadRequest;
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
 * Event run against a ConnectionRecord after a characteristic write, posting its result to the
 * connection's machine, which resumes the write waiting on that characteristic.
 */
public final class CharacteristicWriteEvent extends Lambda implements Function1 {
    public final BluetoothGattCharacteristic characteristic;
    public final BleController owner;
    /**
     * Raw GATT status from the callback, turned into an error by BleController.toStatusError.
     */
    public final int status;

    public CharacteristicWriteEvent(BluetoothGattCharacteristic characteristic, BleController bleController, int status) {
        // Arity 1: the single argument is the record the event runs against.
        super(1);
        this.characteristic = characteristic;
        this.owner = bleController;
        this.status = status;
    }

    @Override
    public final Object invoke(Object $this$handleEvent) {
        // Any argument that is not a ConnectionRecord throws ClassCastException here.
        ConnectionRecord it = (ConnectionRecord) $this$handleEvent;
        Intrinsics.checkNotNullParameter(it, "$this$handleEvent");
        ConnectionHolder connection = it.callback;
        GattConnection gatt = it.connection;
        BaseGattException statusError = this.owner.toStatusError(this.status);
        // A record without a callback throws here, before anything is sent.
        Objects.requireNonNull(connection);
        // A null connection also throws before sending, so the event never goes out without its
        // connection.
        Intrinsics.checkNotNullParameter(gatt, "connection");
        // The machine's write-completed event is the CharacteristicReadRequest type.
        connection.connection.sendEvent(new CharacteristicReadRequest(gatt, this.characteristic, statusError));
        return Unit.INSTANCE;
    }
}
