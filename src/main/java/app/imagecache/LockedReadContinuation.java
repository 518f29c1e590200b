/*
 * Continuation state for ImageReader2.readDrawableLocked: on resume it stores the result, sets the
 * sign bit of the label to mark a resumption and calls readDrawableLocked again with this object;
 * readLock is a slot for a read lock.
 */
package app.imagecache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockedReadContinuation extends ContinuationImpl {

    public ReentrantReadWriteLock.ReadLock readLock;

    public Object result;

    public int label;

    public final ImageReader2 owner;

    public LockedReadContinuation(ImageReader2 imageReader, Continuation continuation) {
        super(continuation);
        this.owner = imageReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readDrawableLocked(null, 0, 0, false, this);
    }
}
