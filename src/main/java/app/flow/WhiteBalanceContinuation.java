package app.flow;

/**
 * Coroutine state for a suspending call on whiteBalanceOwner, re-entered on resumption.
 */
public final class WhiteBalanceContinuation extends fh.c_2 {
  public Object result;
  public int label;
  public final MappingCollector whiteBalanceOwner;

  public WhiteBalanceContinuation(MappingCollector whiteBalanceOwner, dh.e continuation) {
    super(continuation);
    this.whiteBalanceOwner = whiteBalanceOwner;
  }

  @Override
  public final Object i(Object $result) {
    this.result = $result;
    // Sign bit marks a resume instead of a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.whiteBalanceOwner.b(null, this);
  }
}
