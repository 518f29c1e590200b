package app.flow;

/**
 * Coroutine state for a suspending call on shutterOwner, re-entered on resumption.
 */
public final class ShutterContinuation extends fh.c_2 {
  public Object result;
  public int label;
  public final MappingCollector shutterOwner;

  public ShutterContinuation(MappingCollector shutterOwner, dh.e continuation) {
    super(continuation);
    this.shutterOwner = shutterOwner;
  }

  @Override
  public final Object i(Object $result) {
    this.result = $result;
    // Sign bit marks a resume instead of a fresh call.
    this.label |= Integer.MIN_VALUE;
    return shutterOwner.b(null, this);
  }
}
