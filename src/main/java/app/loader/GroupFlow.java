/*
 * A Flow that collects its upstream through an ItemMatcher built from the downstream collector,
 * the group and a variant number. A suspension from the upstream is passed on to the caller.
 */
package app.loader;

import app.coroutine2.FlashItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class GroupFlow implements Flow {
  /**
   * Picks the ItemMatcher variant: 0 and 1 pass through, and any other value becomes 2.
   */
  public final int parameterCount;
  public final Flow upstream;
  public final FlashItem group;

  public GroupFlow(Flow upstream, FlashItem group, int variant) {
    this.parameterCount = variant;
    this.upstream = upstream;
    this.group = group;
  }

  @Override public final Object collect(FlowCollector collector, Continuation completion) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // The branches differ only in the variant given to ItemMatcher. For example, parameterCount 5
    // falls to the default branch and builds variant 2.
    switch (parameterCount) {
      case 0: {
        Object object = this.upstream.collect(new ItemMatcher(collector, this.group, 0), completion);
        // If the upstream suspended, the COROUTINE_SUSPENDED marker is returned so the caller
        // suspends as well. Otherwise collection has finished and Unit is returned.
        return object != suspended ? Unit.INSTANCE : object;
      }
      case 1: {
        Object object = this.upstream.collect(new ItemMatcher(collector, this.group, 1), completion);
        return object != suspended ? Unit.INSTANCE : object;
      }
      default: {
        Object object = this.upstream.collect(new ItemMatcher(collector, this.group, 2), completion);
        return object != suspended ? Unit.INSTANCE : object;
      }
    }
  }
}
