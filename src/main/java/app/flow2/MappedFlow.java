/*
 * Flow that forwards collection of an upstream flow to a PermissionStateFlow built from the
 * downstream collector and the view model. The mode only picks that collector's variant: mode 0
 * gives variant 0, and any other mode gives variant 1.
 */
package app.flow2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class MappedFlow implements Flow {
   public final int mode;
   public final Flow upstream;
   public final PermissionViewModel host;

   public MappedFlow(Flow upstream, PermissionViewModel host, int mode) {
      this.mode = mode;
      this.upstream = upstream;
      this.host = host;
   }

@Override
public Object collect(FlowCollector downstream, Continuation frame) {
    CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (this.mode) {
        case 0: {
            Object collectResult = this.upstream.collect(
                new PermissionStateFlow(downstream, this.host, 0), frame
            );
            // If upstream collection suspends, the marker is passed up so this call suspends too;
            // any other result means collection ended and is reported as Unit.
            return collectResult == suspendMarker ? collectResult : Unit.INSTANCE;
        }
        default: {
            Object collectResult = this.upstream.collect(
                new PermissionStateFlow(downstream, this.host, 1), frame
            );
            return collectResult == suspendMarker ? collectResult : Unit.INSTANCE;
        }
    }
}
}
