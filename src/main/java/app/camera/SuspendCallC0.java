/*
 * Frame for CameraCalibrationService.awaitSession. A resume saves the value, sets the sign bit of
 * state and calls awaitSession again with this frame, so a CameraFailure thrown there reaches the
 * resumer.
 */
package app.camera;

import app.camera.failure.CameraFailure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallC0 extends ContinuationImpl {
   public Object result;
   public int state;
   public final CameraCalibrationService runner;

   public SuspendCallC0(CameraCalibrationService runner, Continuation continuation) {
      super(continuation);
      this.runner = runner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws CameraFailure {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.runner.awaitSession(null, this);
   }
}
