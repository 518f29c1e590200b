/*
 * A suspend lambda that waits for duration in milliseconds and then sets the capability's
 * isRecharging to false. create copies duration and capability into a fresh instance for each
 * launch and invoke starts that copy, so a run always begins at label 0.
 */
package app.flashscheduling;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import sync.SourceItem;
import timing.Duration;

/**
 * Waits out a flash's recharge time, then marks its scheduling capability as no longer recharging.
 */
public final class DelayedReleaseRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Duration duration;
    public final SourceItem capability;
    public int label;

    public DelayedReleaseRoutine(Duration duration, SourceItem capability, Continuation continuation) {
        super(2, continuation);
        this.duration = duration;
        this.capability = capability;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the delay so resumption continues in case 1 instead of waiting again.
                this.label = 1;
                // A zero or negative duration makes delay return at once, clearing the flag
                // without waiting.
                if (DelayKt.delay(this.duration.toMillis(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A cancellation during the delay is rethrown here, so the flag is left unchanged.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.capability.isRecharging.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedReleaseRoutine(this.duration, this.capability, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedReleaseRoutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
