/*
 * Wraps a coroutine continuation so it can be resumed more than once as long as every resume
 * carries the same result. Under lock, the first result is wrapped in i_2, stored and forwarded to
 * the delegate. Later results are wrapped the same way and compared with the stored one; a
 * differing one throws IllegalStateException, while an equal one is dropped.
 */
package camera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import zg.i_2;

public final class ResumeOnceContinuation implements Continuation {
    public final Object lock;
    public final Continuation delegate;
    public i_2 resultValue;


    public ResumeOnceContinuation(Continuation d) {
        this.delegate = d;

        this.lock = new Object();
    }

    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    public final void resumeWith(Object obj) {
        synchronized(lock) {

        if (this.resultValue == null ) {
            this.resultValue = new i_2(obj);
            this.delegate.resumeWith(obj);
            return;
        }

        i_2 current_res = new i_2(obj);

        if (Intrinsics.areEqual(this.resultValue, current_res) == false) {
            i_2 previous = this.resultValue;
            String new_val = i_2.b(obj);
            throw new IllegalStateException("Continuation already resumed with " + previous + " != " + new_val);
        }
        }

    }
    /**
     * Completes with the value; a repeated completion must carry an equal value.
     */
    public final void complete(Object value) {
        resumeWith(value);
    }
}
