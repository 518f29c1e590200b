/*
 * Deferred action that, when invoked, sends a TimedLinkState for a link and a timeout to a GATT
 * connection machine. Kind 0 reads the link from a LinkScope target; any other kind uses the
 * target itself as the GattLink.
 */
package app.bluetooth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DispatchAction
extends Lambda
implements Function0 {
    public final int kind;
    public final GattConnectionMachine machine;
    public final Object target;
    public final long timeoutMillis;

    public final void dispatch() {
        GattConnectionMachine gattConnectionMachine = this.machine;
        switch (this.kind) {
            case 0: {
                // The target must be a LinkScope here, or the cast throws ClassCastException.
                gattConnectionMachine.sendEvent(new TimedLinkState(((LinkScope)this.target).link, this.timeoutMillis));
                return;
            }
            default: 
        }
        gattConnectionMachine.sendEvent(new TimedLinkState((GattLink)this.target, this.timeoutMillis));
    }

    @Override
    public final Object invoke() {
        // Every kind takes the same path: dispatch, then return Unit.
        switch (this.kind) {
            default: {
                this.dispatch();
                return Unit.INSTANCE;
            }
            case 1: 
        }
        this.dispatch();
        return Unit.INSTANCE;
    }

    /**
     * The 0 passed to super is the lambda's argument count, matching Function0.
     */
    public DispatchAction(GattConnectionMachine gattConnectionMachine, Object object, long l, int n) {
        super(0);
        this.kind = n;
        this.machine = gattConnectionMachine;
        this.target = object;
        this.timeoutMillis = l;
    }
}
