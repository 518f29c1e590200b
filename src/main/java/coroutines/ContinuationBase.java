/*
 * An abstract base that adds no state; its one constructor hands the completion, the continuation
 * resumed when the call ends, on to ResumableFrame.
 */
package coroutines;

import frames.ResumableFrame;

/**
 * The name the capture-controls continuations use for kotlin.coroutines.jvm.internal.ContinuationImpl,
 * the saved frame of a suspended call: the same type as frames.ResumableFrame.
 */
public abstract class ContinuationBase extends ResumableFrame {

    public ContinuationBase(Resumable completion) {
        super(completion);
    }
}
