package app.update;

import wh.d0;

public final class FailureCallback implements z8.a_2 {
   public final dh.e continuation;

   public FailureCallback(dh.e continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onFailure(Exception exception) {
      dh.e continuation = this.continuation;
      xf.b_2.y(exception, "it");
      // The failure resumes the waiting caller by completing its continuation with the exception.
      continuation.n(d0.G(exception));
   }
}
