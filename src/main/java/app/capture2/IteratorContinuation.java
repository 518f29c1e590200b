/*
 * Holds the suspended state of CaptureSequence.processAll: the iterator position and the current
 * ImageCaptureOperation survive each suspension. When resumed, it stores the value, sets the sign
 * bit of bitmask and calls processAll again with itself.
 */
package app.capture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public final CaptureSequence owner;

    public ImageCaptureOperation current;
    public Object result;
    public int bitmask;

    public IteratorContinuation(CaptureSequence imageCaptureSource, Continuation continuation) {
        super(continuation);
        this.owner = imageCaptureSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.bitmask |= 0x80000000;
        Object result = this.owner.processAll(this);

        return result;
    }
}
