/*
 * Suspend lambda run when a Bluetooth operation times out. It has the connection machine handle
 * the timeout, logs a warning naming the timed-out state, and returns that state. invoke and
 * create both rebuild the lambda around the same machine and TimeoutState with the new
 * continuation, and invoke then runs the body at once.
 */
package app.bluetooth;

import com.renrirel.bluetooth.FeatureBluetoothConnection;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import lambdas.TimeoutState;
import app.logging.FeatureLogger;
import app.logging.LogLevel;
import coroutines.PacketFactory;

public final class TimeoutContinuation
extends SuspendLambda
implements Function1<Object, Object> {
    public final GattConnectionMachine machine;
    public final TimeoutState state;

    @Override
    public final Object invokeSuspend(Object object) {
        PacketFactory.throwOnFailure((Object)object);
        // The machine handles the timeout before the warning is logged and before the state goes
        // back to the caller.
        GattConnectionMachine.handleTimeout(this.machine);
        TimeoutState timeoutState = this.state;
        FeatureLogger.log(FeatureBluetoothConnection.instance, LogLevel.Warning, "Bluetooth operation timeout for state " + timeoutState.state, null, 8);
        // Returns the same state that the warning names, taken from the held TimeoutState.
        return this.state.state;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation continuation = (Continuation)object;
        // A fresh instance runs immediately with Unit, so invoking never suspends and yields the
        // timed-out state.
        return new TimeoutContinuation(this.machine, this.state, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public TimeoutContinuation(GattConnectionMachine gattConnectionMachine, TimeoutState timeoutState, Continuation continuation) {
        super(1, continuation);
        this.machine = gattConnectionMachine;
        this.state = timeoutState;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Shares the machine and TimeoutState with this instance, so every copy acts on the same
        // connection.
        return new TimeoutContinuation(this.machine, this.state, continuation);
    }
}
