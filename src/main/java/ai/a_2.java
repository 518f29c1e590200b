/*
 * Cancellation-based exception thrown to stop upstream collection early. The catching code
 * compares t with its own collector, so it can tell its own abort from one thrown for another
 * collector.
 */
package ai;

import java.util.concurrent.CancellationException;

/**
 * Ends a flow's collection once no more values are needed (kotlinx.coroutines' internal
 * AbortFlowException); {@link #t} is the collector that threw it, so only its own collect swallows it.
 */
public final class a_2 extends CancellationException {
    public final transient Object t;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        // t is transient, so serializing the exception does not try to serialize the collector.
        this.t = owner;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Like the library's, this exception only ends a collection: no stack trace is recorded.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
