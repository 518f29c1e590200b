package app.camera;

import app.camera.failure.CameraFailure;

public final class SuspendCallC0 extends fh.c_2 {
   public Object result;
   public int state;
   public final CameraCalibrationService runner;

   public SuspendCallC0(CameraCalibrationService runner, dh.e continuation) {
      super(continuation);
      this.runner = runner;
   }

   @Override
   public final Object i(Object result) throws CameraFailure {
      this.result = result;
      // Setting the sign bit marks this frame as resumed, so the re-entered method continues from
      // the saved state instead of starting over.
      this.state |= Integer.MIN_VALUE;
      return this.runner.awaitSession(null, this);
   }
}
