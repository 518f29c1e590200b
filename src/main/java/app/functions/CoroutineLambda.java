/*
 * Implements a three-argument suspend function whose kind, held in irState, decides how invoke
 * casts its arguments and which kind the fresh instance it creates carries. invoke binds a new
 * instance to the caller's continuation and runs invokeSuspend on it at once, so each call works
 * on its own instance. Every body only rethrows a failed result and then finishes with Unit
 * without suspending.
 */
package app.functions;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Selects which of the merged lambda bodies runs.
    public final int irState;

    /**
     * Arity 3 matches invoke's scope, value and continuation arguments; i2 is stored as the kind.
     */
    public CoroutineLambda(Continuation continuation, int i2) {
        super(3, continuation);
        irState = i2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // ResultKt.throwOnFailure rethrows the exception held in a failed Result; on success every
        // kind returns Unit at once.
        switch (irState) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * invoke calls this only for kinds 1 and 3: a receiver of kind 1 builds kind 1, and any other
     * receiver kind builds kind 3.
     */
    public final Object invokeWithFloat(CoroutineScope coroutineScope, float f, Continuation continuation) {
        switch (irState) {
            case 1:
                return new CoroutineLambda(continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new CoroutineLambda(continuation, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * invoke calls this only for kinds 0 and 2: a receiver of kind 0 builds kind 0, and any other
     * receiver kind builds kind 2.
     */
    public final Object runSuspend(Continuation continuation) {
        switch (irState) {
            case 0:
                return new CoroutineLambda(continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new CoroutineLambda(continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts check argument types first, so a Float passed where kind 0 expects an Offset
        // throws ClassCastException before any body runs.
        switch (irState) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) p1;
                    long offset = ((Offset) p2).getPackedValue();
                    return runSuspend((Continuation) p3);
                }
            case 1:
                return invokeWithFloat((CoroutineScope) p1, ((Number) p2).floatValue(), (Continuation) p3);
            case 2:
                {
                    CoroutineScope coroutineScope2 = (CoroutineScope) p1;
                    long offset = ((Offset) p2).getPackedValue();
                    return runSuspend((Continuation) p3);
                }
            case 3:
                return invokeWithFloat((CoroutineScope) p1, ((Number) p2).floatValue(), (Continuation) p3);
            default:
                {
                    // Kinds above 3 take a PointerInputScope rather than a CoroutineScope and
                    // always run as kind 4.
                    PointerInputScope pointerInputScope = (PointerInputScope) p1;
                    long offset = ((Offset) p2).getPackedValue();
                    Continuation continuation = (Continuation) p3;
                    return new CoroutineLambda(continuation, 4).invokeSuspend(Unit.INSTANCE);
                }
        }
    }
}
