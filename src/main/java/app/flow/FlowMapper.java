package app.flow;

/**
 * Flow that wraps every upstream collector in a MappingCollector carrying value.
 */
public final class FlowMapper implements zh.i_2 {
  public final Object value;
  public final zh.i_2 upstream;

  public final int caseIndex;

  public FlowMapper(zh.i_2 flow, Object any, int caseIndex) {
    this.caseIndex = caseIndex;
    this.upstream = flow;
    this.value = any;
  }

  @Override
  public final Object a(zh.j_2 flowCollector, dh.e continuation) {
    Object collect;
    eh.a_2 resultCoroutine;
    int index = caseIndex;
    // Index 0 passes case 0 to MappingCollector; any other index passes case 1.
    switch (index) {
      case 0:
        resultCoroutine = eh.a_2.COROUTINE_SUSPENDED;
        collect = upstream.a(new MappingCollector(flowCollector, value, 0), continuation);
        // A suspended collection is passed through; any other result becomes the unit value.
        return collect != resultCoroutine ? zg.r_2.a : collect;
      default:
        resultCoroutine = eh.a_2.COROUTINE_SUSPENDED;
        collect = upstream.a(new MappingCollector(flowCollector, value, 1), continuation);
        return collect != resultCoroutine ? zg.r_2.a : collect;
    }
  }
}
