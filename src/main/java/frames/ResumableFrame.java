/*
 * Abstract base for suspended-call frames that also satisfy Resumable.
 */
package frames;

import coroutines.Resumable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The name the onboarding continuations use for kotlin.coroutines.jvm.internal.ContinuationImpl,
 * the saved frame of a suspended call.
 */
public abstract class ResumableFrame extends ContinuationImpl implements Resumable {

    /**
     * completion is resumed when the suspended call finishes.
     */
    public ResumableFrame(Resumable completion) {
        super(completion);
    }
}
