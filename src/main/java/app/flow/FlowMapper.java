/*
 * Wraps an upstream flow so that collecting it collects upstream through a MappingCollector built
 * from the downstream collector, the stored value and a case number taken from caseIndex.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
  public final Object value;
  public final Flow upstream;

  public final int caseIndex;

  public FlowMapper(Flow flow, Object any, int caseIndex) {
    this.caseIndex = caseIndex;
    this.upstream = flow;
    this.value = any;
  }

  @Override
  public final Object collect(FlowCollector flowCollector, Continuation continuation) {
    Object collect;
    CoroutineSingletons resultCoroutine;
    int index = caseIndex;
    // Both branches differ only in the case passed on: caseIndex 0 gives 0, and any other value,
    // such as 7, gives 1.
    switch (index) {
      case 0:
        resultCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        collect = upstream.collect(new MappingCollector(flowCollector, value, 0), continuation);
        // The suspended marker is passed back so the caller suspends too; any finished result is
        // replaced by Unit.
        return collect != resultCoroutine ? Unit.INSTANCE : collect;
      default:
        resultCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        collect = upstream.collect(new MappingCollector(flowCollector, value, 1), continuation);
        return collect != resultCoroutine ? Unit.INSTANCE : collect;
    }
  }
}
