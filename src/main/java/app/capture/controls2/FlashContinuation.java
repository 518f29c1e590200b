package app.capture.controls2;

import app.capture.pipeline.ActionHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for one ActionHandler.emit call; label holds the resume point.
 */
public final class FlashContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ActionHandler flow;

	public FlashContinuation(ActionHandler flow, Continuation completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sign bit marks the call as a resumption of the suspended call.
		this.label |= Integer.MIN_VALUE;
		// Re-enters emit with this frame so it resumes from label instead of starting over.
		return this.flow.emit(null, this);
	}
}
