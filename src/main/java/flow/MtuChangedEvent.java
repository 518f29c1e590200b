/*
 * A Function1 body run with a ConnectionRecord. It takes the record's callback holder and GATT
 * connection, and turns the stored status into an error through the owner. It then sends a
 * NotifyRequest carrying the connection and that error to the holder's machine. All fields are
 * fixed at construction, so each event reports the status captured when it was built.
 */
package flow;

import app.bluetooth.ConnectionHolder;
import app.bluetooth.NotifyRequest;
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
 * Event run against a ConnectionRecord after an MTU change, posting its result to the connection's
 * machine as a NotifyRequest.
 */
public final class MtuChangedEvent extends Lambda implements Function1 {
    public final int mtu;
    public final BleController owner;
    /**
     * Raw GATT status from the callback, turned into an error by BleController.toStatusError.
     */
    public final int status;
    /**
     * Which event body this is; the callback only uses 1, the MTU change.
     */
    public final int kind;

    public MtuChangedEvent(int mtu, BleController bleController, int status, int kind) {
        // Arity 1 for Kotlin's Lambda base, matching the single ConnectionRecord argument that
        // invoke takes.
        super(1);
        this.mtu = mtu;
        this.owner = bleController;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $this$handleEvent) {
        ConnectionRecord it = (ConnectionRecord) $this$handleEvent;
        Intrinsics.checkNotNullParameter(it, "$this$handleEvent");
        ConnectionHolder connection = it.callback;
        GattConnection gatt = it.connection;
        // Only the outcome matters to the machine; the new MTU value itself is not passed on.
        BaseGattException statusError = this.owner.toStatusError(this.status);
        // requireNonNull throws NullPointerException when the record has no callback holder,
        // before any event is sent to the machine.
        Objects.requireNonNull(connection);
        Intrinsics.checkNotNullParameter(gatt, "connection");
        connection.connection.sendEvent(new NotifyRequest(gatt, statusError));
        return Unit.INSTANCE;
    }
}
