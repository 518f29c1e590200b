/*
 * Six-argument suspend function that combines a tone curve, three numbers and a white balance into
 * PreviewSettings. invoke copies the arguments into a fresh instance and evaluates it immediately.
 */
package app.collect;

import app.camera3.PreviewSettings;
import app.camera3.WhiteBalance;
import imaging.ToneCurve;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

import kotlin.ResultKt;

public final class SubtractLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public ToneCurve source;
    public double offset;
    public WhiteBalance target;
    public double first;
    public double second;

    public SubtractLambda(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The offset is first minus second minus offset, in that order: with first 2.0, second 0.5
        // and offset 1.0 the result is 0.5. invoke takes its arguments in the order curve, offset,
        // white balance, first, second.
        return new PreviewSettings(this.source, this.first - this.second - this.offset, this.target);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        SubtractLambda subtractLambda = new SubtractLambda((Continuation) obj6);
        subtractLambda.source = (ToneCurve) obj;
        subtractLambda.offset = ((Number) obj2).doubleValue();
        subtractLambda.target = (WhiteBalance) obj3;
        subtractLambda.first = ((Number) obj4).doubleValue();
        subtractLambda.second = ((Number) obj5).doubleValue();
        Unit unit = Unit.INSTANCE;
        return subtractLambda.invokeSuspend(unit);
    }
}
