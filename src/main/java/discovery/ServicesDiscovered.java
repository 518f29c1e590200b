/*
 * Runs with a ConnectionRecord as its receiver. It reads the services the gatt holds at that
 * moment and turns the stored status into an error through the owning BleController. It then sends
 * one ReadRequest, carrying the connection, the services and the error, to the record's
 * ConnectionHolder. The status is captured at construction, so the event carries the callback's
 * value even when it runs later.
 */
package discovery;

import android.bluetooth.BluetoothGattService;

import app.bluetooth.ConnectionHolder;
import app.bluetooth.ReadRequest;
import app.bluetooth2.BaseGattException;
import app.bluetooth2.BleController;
import app.bluetooth2.ConnectionRecord;
import app.bluetooth2.GattConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

/**
 * Event run against a ConnectionRecord after service discovery, posting the discovered services
 * and the outcome to the connection's machine.
 */
public final class ServicesDiscovered extends Lambda implements Function1 {
    public final BleController owner;
    /**
     * Raw GATT status from the callback, turned into an error by BleController.toStatusError.
     */
    public final int status;

    public ServicesDiscovered(BleController bleController, int status) {
        super(1);
        this.owner = bleController;
        this.status = status;
    }

    @Override
    public final Object invoke(Object $this$handleEvent) {
        ConnectionRecord it = (ConnectionRecord) $this$handleEvent;
        Intrinsics.checkNotNullParameter(it, "$this$handleEvent");
        ConnectionHolder connection = it.callback;
        GattConnection gatt = it.connection;
        // Services are read from the gatt when the event runs on the handler thread.
        List<BluetoothGattService> services = it.gatt.getServices();
        Intrinsics.checkNotNullExpressionValue(services, "this.gatt.services");
        BaseGattException statusError = this.owner.toStatusError(this.status);
        // When the record has no callback, requireNonNull stops here with a NullPointerException,
        // before any event is sent.
        Objects.requireNonNull(connection);
        Intrinsics.checkNotNullParameter(gatt, "connection");
        connection.connection.sendEvent(new ReadRequest(gatt, services, statusError));
        return Unit.INSTANCE;
    }
}
