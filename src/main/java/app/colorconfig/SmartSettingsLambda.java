/*
 * Suspend function of three values that turns a channel list, a contrast level and a warmth level
 * into SmartSettings. invoke casts the list to List and the two levels to Number, so an argument
 * of another type throws ClassCastException. The result is returned directly from invoke.
 */
package app.colorconfig;

import java.util.List;

import kotlin.Unit;
import coroutines.PacketFactory;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

public final class SmartSettingsLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List channels;
    public int contrast;
    public int warmth;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        int i = ((Number) obj2).intValue();
        int i2 = ((Number) obj3).intValue();
        Continuation continuation = (Continuation) obj4;
        // A fresh instance is made for each call, so calls never share the stored channels or
        // levels.
        SmartSettingsLambda lambda = new SmartSettingsLambda(continuation);
        lambda.channels = list;
        lambda.contrast = i;
        lambda.warmth = i2;
        // With Unit passed in, the check runs on a value that is not a failure, and SmartSettings
        // is built from the copied fields.
        PacketFactory.throwOnFailure(Unit.INSTANCE);
        List channels = lambda.channels;
        int contrast = lambda.contrast;
        int warmth = lambda.warmth;
        return new SmartSettings(channels, contrast, warmth);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Resuming passes the incoming value to PacketFactory.throwOnFailure before building
        // SmartSettings from the stored fields.
        PacketFactory.throwOnFailure(object);
        List channels = this.channels;
        int contrast = this.contrast;
        int warmth = this.warmth;
        return new SmartSettings(channels, contrast, warmth);
    }

    public SmartSettingsLambda(Continuation continuation) {
        // Arity 4 counts the three values and the trailing continuation.
        super(4, continuation);
    }
}
