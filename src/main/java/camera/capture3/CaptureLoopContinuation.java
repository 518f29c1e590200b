/*
 * Keeps the suspended state of ImageSaver.saveImage so that call can continue where it stopped
 * once the awaited result arrives.
 */
package camera.capture3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CaptureLoopContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final ImageSaver owner;

    public CaptureLoopContinuation(ImageSaver imageSaver, Continuation continuation) {
        super(continuation);
        this.owner = imageSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveImage with this object, which carries the stored label and result it
        // continues from.
        return this.owner.saveImage(null, null, null, null, this);
    }
}
