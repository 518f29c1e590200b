/*
 * Suspend lambda that AggregateSetting passes to onEach: each emitted value goes to a fresh copy
 * made by create, and invokeSuspend assigns that value to every individual setting of the
 * aggregate, in list order. It never suspends and always returns Unit.
 */
package settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes each new aggregate value to all individual settings of the owning aggregate.
 */
public final class SettingsSyncCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final AggregateSetting aggregate;

    public SettingsSyncCollector(AggregateSetting aggregateSetting, Continuation continuation) {
        super(2, continuation);
        this.aggregate = aggregateSetting;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsSyncCollector collector = new SettingsSyncCollector(aggregate, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for each call so each emission gets its own value field; the
        // instance handed to onEach serves only as a template.
        return ((SettingsSyncCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.value;
        for (Setting individualSetting : aggregate.individualSettings) {
            individualSetting.setValue(obj2);
        }
        return Unit.INSTANCE;
    }
}
