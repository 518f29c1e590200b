/*
 * Suspend lambda that maps an enabled flag and a level to a setting value: an IntValue of the
 * level when enabled, otherwise the shared EmptyValue.
 */
package ui.control;

import app.ui.EmptyValue;
import app.ui.IntValue;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import coroutines.PacketFactory;

public final class SettingsSuspendFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean enabled;
    public int level;

    @Override
    public final Object invokeSuspend(Object result) {
        PacketFactory.throwOnFailure(result);
        boolean enabledFlag = this.enabled;
        int i = this.level;
        if (enabledFlag) {
            return new IntValue(i);
        }
        return EmptyValue.INSTANCE;
    }

    public SettingsSuspendFunction(Continuation completion) {
        // Arity 3 counts the flag, the level and the continuation.
        super(3, completion);
    }

    @Override
    public final Object invoke(Object enabledFlag, Object levelParam, Object continuation) {
        boolean enabledFlag1 = (Boolean) enabledFlag;
        // The level arrives as any Number and is reduced with intValue, so a Double of 3.7 becomes
        // 3.
        int level = ((Number) levelParam).intValue();
        SettingsSuspendFunction result = new SettingsSuspendFunction((Continuation) continuation);
        result.enabled = enabledFlag1;
        result.level = level;

        // invoke repeats invokeSuspend's logic inline instead of calling it, so the new instance
        // only holds the arguments, and both paths must stay in step. For example, (true, 3) gives
        // IntValue(3) and (false, 3) gives EmptyValue.
        PacketFactory.throwOnFailure(Unit.INSTANCE);

        boolean enabled = result.enabled;
        int i = result.level;
        if (enabled) {
            return new IntValue(i);
        }
        return EmptyValue.INSTANCE;
    }
}
