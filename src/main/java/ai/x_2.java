/*
 * A scope coroutine that ignores a child's ChildCancelledException but treats any other child
 * failure as a reason to cancel itself.
 */
package ai;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * The scope coroutine that a scoped flow runs its block in (kotlinx's internal FlowCoroutine): a
 * child cancelled by a flow's own ChildCancelledException does not cancel the scope.
 */
public final class x_2 extends ScopeCoroutine {

    public x_2(CoroutineContext context, Continuation uCont) {
        super(context, uCont);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            // Returning true tells the child that its cancellation is handled, so this scope keeps
            // running.
            return true;
        }
        // Other causes take the normal cancel path, which cancels this scope and its remaining
        // children.
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
