/*
 * Three-argument suspend function that turns a tone curve and a number into PreviewSettings whose
 * offset is the negated number and whose white balance is automatic. invoke unboxes the number to
 * a double and calls compute. compute builds a fresh instance holding both inputs and runs its
 * body at once, so no suspension happens between receiving the inputs and returning the settings.
 */
package app.collect;

import app.camera3.AutoWhiteBalance;
import app.camera3.PreviewSettings;
import imaging.ToneCurve;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

public final class NegateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public ToneCurve input;
    public double amount;

    public NegateLambda(Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Negation example: an amount of 1.5 yields an offset of -1.5, and 0.0 yields
                // -0.0. throwOnFailure rethrows first if the resume value carries a failure.
                return new PreviewSettings(this.input, -this.amount, AutoWhiteBalance.INSTANCE);
            default:
                ResultKt.throwOnFailure(obj);
                return new PreviewSettings(this.input, -this.amount, AutoWhiteBalance.INSTANCE);
        }
    }

    public final Object compute(ToneCurve toneMap, double amount, Continuation continuation) {
        switch (this.variant) {
            case 0:
                NegateLambda negateLambda = new NegateLambda(continuation, 0);
                negateLambda.input = toneMap;
                negateLambda.amount = amount;
                return negateLambda.invokeSuspend(Unit.INSTANCE);
            default:
                NegateLambda negateLambda2 = new NegateLambda(continuation, 1);
                negateLambda2.input = toneMap;
                negateLambda2.amount = amount;
                return negateLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // obj2 may be any Number, such as an Integer or a Double. A value that is not a
                // Number, or a first argument that is not a ToneCurve, fails with
                // ClassCastException.
                return compute((ToneCurve) obj, ((Number) obj2).doubleValue(), (Continuation) obj3);
            default:
                return compute((ToneCurve) obj, ((Number) obj2).doubleValue(), (Continuation) obj3);
        }
    }
}
