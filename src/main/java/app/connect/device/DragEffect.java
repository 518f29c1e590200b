/*
 * One lambda class serving two roles chosen by mode. The four-Object constructor sets mode 1 for a
 * DisposableEffect body that may launch a DisposableLaunchTask and returns a CaptureOrchestrator.
 * The typed constructor sets mode 2 for pointer changes: each change goes with scope to k2.q_2.j,
 * one float is picked by orientation from a packed long and offered to a channel. The generic
 * fields scope, orientation and dispatcher hold different types per mode, so each branch casts
 * them back to what its constructor stored.
 */
package app.connect.device;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.channels.SendChannel;
import scopes.CoroutineScopes;

public final class DragEffect extends Lambda implements Function1 {

    public final Object orientation;
    public final Object scope;
    public final Object dispatcher;
    public final int mode;
    public final boolean reverse;

    @Override // kh.Function1
    public final Object invoke(Object obj) {
        // mode 1 handles the disposable effect, any other mode a pointer event
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) obj, "$this$DisposableEffect");
                // The launch happens only when reverse is false; either way a new
                // CaptureOrchestrator is returned as the effect's result.
                if (!this.reverse) {
                    CoroutineScopes.launch((CoroutineScope) this.scope, null, 0, new DisposableLaunchTask((androidx.compose.runtime.MutableState) this.orientation, (v.m_2) this.dispatcher, null), 3);
                }
                return new CaptureOrchestrator();
            default:
                g1.r_2 pointerInputChange = (g1.r_2) obj;
                Intrinsics.checkNotNullParameter(pointerInputChange, "event");
                k2.q_2.j((h1.c_2) this.scope, pointerInputChange);
                long packedVelocity = q8.b_2.g0(pointerInputChange, false);
                // Vertical orientation takes u0.c_2.d of the packed value, any other orientation
                // u0.c_2.c.
                float offsetForScroll = ((u.y0_2) this.orientation) == u.y0_2.Vertical ? u0.c_2.d(packedVelocity) : u0.c_2.c(packedVelocity);
                pointerInputChange.a();
                ((SendChannel) this.dispatcher).offer(new u.m_2(this.reverse ? offsetForScroll * (-1) : offsetForScroll, pointerInputChange.c));
                return Unit.INSTANCE;
        }
    }

    /**
     * Pointer-event form: mode 2, so invoke takes the default branch.
     */
    public DragEffect(h1.c_2 velocityTracker, u.y0_2 orientation, SendChannel channel, boolean z) {
        super(1);
        this.mode = 2;
        this.scope = velocityTracker;
        this.orientation = orientation;
        this.dispatcher = channel;
        this.reverse = z;
    }

    /**
     * Effect form: mode 1; o is the coroutine scope, o1 the MutableState and o2 the value passed
     * on to DisposableLaunchTask.
     */
    public DragEffect(boolean w, Object o, Object o1, Object o2) {
        super(1);
        mode = 1;
        this.reverse = w;
        this.scope = o;
        this.orientation = o1;
        this.dispatcher = o2;
    }
}
