/*
 * Coroutine frame for a suspended PickerHandler.emit call: invokeSuspend stores the resumed
 * result, sets the top bit of label, and re-enters emit with a null value and this frame.
 */
package app.gallery2;

import camera.calibration.PickerHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PickerContinuation
extends ContinuationImpl {

	public Object result;
	public int label;
	public final PickerHandler picker;

	public PickerContinuation(PickerHandler picker, Continuation completion) {
		super(completion);
		this.picker = picker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.picker.emit(null, this);
	}
}
