/*
 * A four-argument suspend lambda whose body is chosen by `caseIndex`. Case 0 builds a
 * `CaptureConfiguration` from a boolean, a `FlashMode` and a boolean. Case 1 reduces a
 * `FocusEvent` and two booleans to one enabled flag. Cases 2 to 4 build a `SettingState` from a
 * boolean, a `SettingMode` and a boolean. Every call to `invoke` makes a new instance with the
 * matching case index and copies the three arguments into `enabled`, `value` and `supported`. It
 * then runs `invokeSuspend` directly, which never suspends, so the result is returned at once.
 */
package app.capture.controls2;

import app.coroutine2.FlashMode;
import settings.SettingMode;
import ui.control.SettingState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class FlashSupportContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Selects the body. Any index above 3 behaves as case 4, because `startContinuation`'s default
     * creates a case 4 instance.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FlashMode mode = (FlashMode) obj2;
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                Continuation continuation = (Continuation) obj4;
                // A new instance per call keeps the three argument slots separate between calls.
                FlashSupportContinuation lambda = new FlashSupportContinuation(continuation, 0);
                lambda.enabled = booleanValue;
                lambda.value = mode;
                lambda.supported = booleanValue2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                FocusEvent controlState = (FocusEvent) obj;
                boolean enabled = ((Boolean) obj2).booleanValue();
                boolean supported = ((Boolean) obj3).booleanValue();
                Continuation continuation2 = (Continuation) obj4;
                FlashSupportContinuation lambda2 = new FlashSupportContinuation(continuation2, 1);
                lambda2.value = controlState;
                lambda2.enabled = enabled;
                lambda2.supported = supported;
                return lambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                // Cases 2 to 4 share the same argument types, so they are delegated to
                // `startContinuation`.
                return startContinuation(((Boolean) obj).booleanValue(), (SettingMode) obj2, ((Boolean) obj3).booleanValue(), (Continuation) obj4);
            case 3:
                return startContinuation(((Boolean) obj).booleanValue(), (SettingMode) obj2, ((Boolean) obj3).booleanValue(), (Continuation) obj4);
            default:
                return startContinuation(((Boolean) obj).booleanValue(), (SettingMode) obj2, ((Boolean) obj3).booleanValue(), (Continuation) obj4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only case 1 overwrites this flag.
        boolean enabled = true;
        // Cases 2 to 4 compare the mode against `Auto` to fill the fourth `SettingState` argument.
        SettingMode settingMode = SettingMode.Auto;
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                boolean areEqual = this.enabled;
                FlashMode flash_mode_0 = (FlashMode) this.value;
                boolean supported = this.supported;
                return new CaptureConfiguration(areEqual, flash_mode_0, supported);
            case 1:
                ResultKt.throwOnFailure(obj);
                FocusEvent controlEnabled = (FocusEvent) this.value;
                boolean areEqual2 = this.enabled;
                boolean supported2 = this.supported;
                // The result is false when the control is disabled, or when it is unsupported
                // while the state is an `EnabledState`. For example, enabled=true, supported=false
                // with an `EnabledState` gives false. Enabled=true, supported=false with any other
                // state gives true. Enabled=false always gives false.
                if (!areEqual2 || (!supported2 && (controlEnabled instanceof EnabledState))) {
                    enabled = false;
                }
                return Boolean.valueOf(enabled);
            case 2:
                ResultKt.throwOnFailure(obj);
                boolean areEqual3 = this.enabled;
                SettingMode mode_0 = (SettingMode) this.value;
                boolean supported3 = this.supported;
                boolean settingEnabled = areEqual3 && supported3;
                // The second flag requires both enabled and supported. For example, enabled=true,
                // supported=false and mode `Auto` gives `SettingState(false, false, false, true,
                // 4)`.
                return new SettingState(supported3, settingEnabled, false, mode_0 == settingMode, 4);
            case 3:
                ResultKt.throwOnFailure(obj);
                boolean areEqual4 = this.enabled;
                SettingMode mode_1 = (SettingMode) this.value;
                boolean supported4 = this.supported;
                boolean settingEnabled2 = areEqual4 && supported4;
                return new SettingState(supported4, settingEnabled2, false, mode_1 == settingMode, 4);
            default:
                ResultKt.throwOnFailure(obj);
                boolean areEqual5 = this.enabled;
                SettingMode mode_2 = (SettingMode) this.value;
                boolean supported5 = this.supported;
                boolean settingEnabled3 = areEqual5 && supported5;
                return new SettingState(supported5, settingEnabled3, false, mode_2 == settingMode, 4);
        }
    }

    public final Object startContinuation(boolean z, SettingMode settingMode, boolean z2, Continuation continuation) {
        switch (this.caseIndex) {
            case 2:
                FlashSupportContinuation lambda = new FlashSupportContinuation(continuation, 2);
                lambda.enabled = z;
                lambda.value = settingMode;
                lambda.supported = z2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            case 3:
                FlashSupportContinuation lambda2 = new FlashSupportContinuation(continuation, 3);
                lambda2.enabled = z;
                lambda2.value = settingMode;
                lambda2.supported = z2;
                return lambda2.invokeSuspend(Unit.INSTANCE);
            default:
                // Any index other than 2 or 3 creates a case 4 instance here.
                FlashSupportContinuation lambda3 = new FlashSupportContinuation(continuation, 4);
                lambda3.enabled = z;
                lambda3.value = settingMode;
                lambda3.supported = z2;
                return lambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    public FlashSupportContinuation(Continuation continuation, int i) {
        // Declares arity 4 to the coroutine runtime, matching `Function4`.
        super(4, continuation);
        this.caseIndex = i;
    }

    /**
     * The three slots below are filled by `invoke` or `startContinuation` before `invokeSuspend`
     * runs. `value` holds a `FlashMode`, `FocusEvent` or `SettingMode` depending on `caseIndex`.
     */
    public boolean enabled;
    public boolean supported;
    public Object value;
}
