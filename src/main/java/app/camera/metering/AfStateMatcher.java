/*
 * Decides whether an AfState counts as a match for an optional expected focus-point id, as a
 * suspending predicate. invoke and create both carry expectedPointId into a fresh instance holding
 * the state, and invoke also evaluates it at once.
 */
package app.camera.metering;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AfStateMatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object afState;
    public final Integer expectedPointId;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AfState obj = (AfState) this.afState;
        Integer[] aeModes = AeModes.aeModes;
        Integer[] modes = AeModes.aeModes;
        Integer noPointId = null;
        boolean matches;
        // A state matches only when it is one of AeModes.aeModes and either no point id is
        // expected or its pointId equals the expected one; a null AfState never matches. For
        // example, with 42 expected, state 4 with pointId 42 matches and pointId 7 does not; with
        // no expectation, any pointId matches.
        if (ArraysKt.contains(modes, obj != null ? obj.state : null)) {
            Integer expected = this.expectedPointId;
            if (expected == null || Intrinsics.areEqual(obj != null ? obj.pointId : noPointId, expected)) {
                matches = true;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        return matches;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AfState state = (AfState) object;
        Continuation completion = (Continuation) object2;
        AfStateMatcher matcher = new AfStateMatcher(expectedPointId, completion);
        matcher.afState = state;
        return matcher.invokeSuspend(Unit.INSTANCE);
    }

    public AfStateMatcher(Integer expectedPointId, Continuation completion) {
        super(2, completion);
        this.expectedPointId = expectedPointId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        AfStateMatcher matcher = new AfStateMatcher(expectedPointId, completion);
        matcher.afState = obj;
        return matcher;
    }
}
