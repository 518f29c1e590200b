/*
 * Turns three booleans into a SettingState, with two argument layouts chosen by the mode fixed at
 * construction. invoke unboxes its arguments and hands them to invokeWith. invokeWith builds a
 * fresh lambda of the same mode, stores the booleans in it and runs invokeSuspend at once. No
 * instance is therefore reused across calls.
 */
package app.devices2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.FunctionArgs;
import ui.control.SettingState;
import helpers.PacketFactory;
import kotlin.Unit;

public final class ExposureTransformLambda extends SuspendLambda implements FunctionArgs {
    public boolean first;
    public boolean second;
    public boolean third;
    public final int mode;

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object continuation) {
        switch (this.mode) {
            case 0:
                return invokeWith((Boolean) firstArg, (Boolean) secondArg, (Boolean) thirdArg, (Continuation) continuation);
            default:
                return invokeWith((Boolean) firstArg, (Boolean) secondArg, (Boolean) thirdArg, (Continuation) continuation);
        }
    }

    public ExposureTransformLambda(Continuation continuation, int n) {
        // Arity 4 counts the three booleans plus the continuation.
        super(4, continuation);
        this.mode = n;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                PacketFactory.throwOnFailure(obj);
                boolean first = this.first;
                boolean second = this.second;
                boolean third = this.third;
                // Mode 0 puts first, second and third in argument slots one, two and four, with
                // false in slot three and 4 last. For example (true, false, true) gives
                // SettingState(true, false, false, true, 4).
                SettingState settingState = new SettingState(first, second, false, third, 4);
                return settingState;
            }
            default: {
                PacketFactory.throwOnFailure(obj);
                boolean first = this.first;
                boolean second = this.second;
                boolean third = this.third;
                // Other modes move first into slot three, put false in slot one and pass 1 last.
                // For example (true, false, true) gives SettingState(false, false, true, true, 1).
                SettingState settingState2 = new SettingState(false, second, first, third, 1);
                return settingState2;
            }
        }
    }

    /**
     * Any mode other than 0 builds a mode-1 lambda, so every new instance has mode 0 or 1.
     */
    public final Object invokeWith(boolean first, boolean second, boolean third, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ExposureTransformLambda lambda = new ExposureTransformLambda(continuation, 0);
                lambda.first = first;
                lambda.second = second;
                lambda.third = third;
                return lambda.invokeSuspend(Unit.INSTANCE);
            default:
                ExposureTransformLambda lambda2 = new ExposureTransformLambda(continuation, 1);
                lambda2.first = first;
                lambda2.second = second;
                lambda2.third = third;
                return lambda2.invokeSuspend(Unit.INSTANCE);
        }
    }
}
