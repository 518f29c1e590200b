package app.capture.controls2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for CaptureStepContinuation.emit; label holds the resume point.
 */
public final class GroupContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final CaptureStepContinuation owner;

	public GroupContinuation(CaptureStepContinuation owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sign bit marks the call as a resumption of the suspended call.
		this.label |= Integer.MIN_VALUE;
		// Passes itself back so emit continues where it suspended.
		return this.owner.emit(null, this);
	}
}
