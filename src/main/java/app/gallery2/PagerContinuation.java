/*
 * Coroutine frame for a suspended ActionHandler.emit call: invokeSuspend saves the resumed result,
 * sets the top bit of label, and calls emit again with a null value and this frame.
 */
package app.gallery2;

import app.capture.pipeline.ActionHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PagerContinuation
extends ContinuationImpl {

	public Object result;
	public int label;
	public final ActionHandler pager;

	public PagerContinuation(ActionHandler pager, Continuation completion) {
		super(completion);
		this.pager = pager;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.pager.emit(null, this);
	}
}
