package app.scheduling;

public final class SchedulingException extends Exception {
   public SchedulingException(String msg) {
      xf.b_2.z(msg, "msg");
      // The message is required to be non-null.
      super(msg);
   }
}
