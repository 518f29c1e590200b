/*
 * Continuation for the suspending processInputRequests of TextInputServiceAdapter. It records the
 * resume value and re-enters that method with itself, so the method can continue from the state
 * held here.
 */
package app.textinput;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class StateMachineContinuation  extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TextInputServiceAdapter target;
    public Mutex mutex;
    public TextInputServiceAdapter source;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks a resumed call.
        labelBits |= Integer.MIN_VALUE;
        // May return the coroutine suspension marker again if the method suspends once more.
        return this.target.processInputRequests(this);
    }

    public StateMachineContinuation(TextInputServiceAdapter textInputServiceAdapter, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.target = textInputServiceAdapter;
    }
}
