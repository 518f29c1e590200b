/*
 * Holds the suspended state of FilteredCollector.emit. When resumed, it stores the value, sets the
 * sign bit of count and calls emit again with a null value and itself.
 */
package app.capture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ImageRouteContinuation extends ContinuationImpl {
    public final FilteredCollector owner;

    public Object result;
    public int count;

    public ImageRouteContinuation(FilteredCollector switchMapReq, Continuation continuation) {
        super(continuation);
        this.owner = switchMapReq;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.count |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
