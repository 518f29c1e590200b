/*
 * Coroutine frame for a suspended FlowStepper.emit call: invokeSuspend keeps the resumed result,
 * sets the top bit of label, and calls emit again with a null value and this frame.
 */
package app.gallery2;

import app.capture.controls3.FlowStepper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadImagesContinuation
extends ContinuationImpl {

	public Object result;
	public int label;
	public final FlowStepper loader;

	public LoadImagesContinuation(FlowStepper loader, Continuation completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.loader.emit(null, this);
	}
}
