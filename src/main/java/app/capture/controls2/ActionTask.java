/*
 * Zero-argument callback that, when invoked, writes the payload descriptor's id into the host view
 * model's currentCameraId. Every mode value takes the same path.
 */
package app.capture.controls2;

import app.camera.characteristics.CameraDescriptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionTask extends Lambda implements Function0 {
	// Selects which of the merged lambda bodies runs.
	public final int mode;
	public final CaptureControlsViewModel2 host;
	public final CameraDescriptor payload;

	public ActionTask(CaptureControlsViewModel2 host, CameraDescriptor payload, int mode) {
		super(0);
		this.mode = mode;
		this.host = host;
		this.payload = payload;
	}

	public final void runAction() {
		switch(this.mode) {
			case 0:
				this.host.currentCameraId.set(this.payload.id);
				break;
			default:
				this.host.currentCameraId.set(this.payload.id);
				break;
		}
	}

	@Override
	public final Object invoke() {
		switch(this.mode) {
			case 0:
				// invoke runs runAction and then returns Unit.INSTANCE, because a Function0 must
				// return an object and the action produces no value of its own.
				this.runAction();
				return Unit.INSTANCE;
			default:
				this.runAction();
				return Unit.INSTANCE;
		}
	}
}
