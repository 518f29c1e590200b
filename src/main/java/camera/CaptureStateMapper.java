/*
 * Holds four small combining functions used with flow combine and related operators, chosen by
 * stateIndex. Each invoke builds a fresh instance with the incoming continuation, copies the two
 * arguments into flag and input, and runs invokeSuspend at once with Unit, so no step ever
 * suspends. The mappings pair two values, reduce a list of flash sync states to a capture state,
 * derive one flash sync state from a status, and gate a flag on an f-stop.
 */
package camera;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.capture.CaptureState;

import app.flash2.FlashSyncState;

import app.flash2.IdleStateOff;

import app.flash2.ReadyState;

import app.flash2.StandbyState;

import flashstatus.FlashStatus;

import app.coroutine2.FStop;

import app.coroutine2.ZeroFStop;

import calibration.CalibrationPhase;

import text.Strings;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// The index selects which of the combining mappings this instance performs.
public final class CaptureStateMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The Boolean argument of the mapping, whichever position it arrived in.
     */
    public boolean flag;
    /**
     * The non-Boolean argument; its type depends on stateIndex: any value, a List of
     * FlashSyncState, a FlashStatus, or an FStop.
     */
    public Object input;
    /**
     * 0, 1 and 2 select their own cases; 3 and any other value fall through to the f-stop case.
     */
    public final int stateIndex;

    @Override
    public final Object invokeSuspend(Object obj) {
        int initializing = 0;
        boolean enabled = false;
        // Used as a flag: stays 1 only if a StandbyState is found, and is cleared to 0 when the
        // list ends without one.
        int recharging = 1;
        switch (this.stateIndex) {
            // Packs the flag and the other value into a Pair with the Boolean first, the shape
            // ReadyFlagMapper later reads.
            case 0:
                ResultKt.throwOnFailure(obj);
                boolean value = this.flag;
                return new Pair(Boolean.valueOf(value), this.input);
            // Priority is IdleStateOff, then StandbyState, then the flag: for example [ReadyState,
            // StandbyState] with flag true gives Recharging, and an empty list gives Capturing or
            // Ready from the flag alone.
            case 1:
                ResultKt.throwOnFailure(obj);
                List states = (List) this.input;
                boolean capturing = this.flag;
                boolean isCollection = states instanceof Collection;
                if (!isCollection || !states.isEmpty()) {
                    Iterator it = states.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (((FlashSyncState) it.next()) instanceof IdleStateOff) {
                            initializing = 1;
                            break;
                        }
                    }
                }
                // Any IdleStateOff anywhere in the list wins over every other state.
                if (initializing != 0) {
                    return CaptureState.Initializing;
                }
                if (!isCollection || !states.isEmpty()) {
                    Iterator it2 = states.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            recharging = 0;
                            break;
                        } else if (((FlashSyncState) it2.next()) instanceof StandbyState) {
                            break;
                        }
                    }
                } else {
                    recharging = 0;
                }
                // With no idle or standby entry, true means Capturing and false means Ready.
                return recharging != 0 ? CaptureState.Recharging : capturing ? CaptureState.Capturing : CaptureState.Ready;
            // Checks are ordered: inactive or mode 1 gives IdleStateOff before the recharging flag
            // is even read, and only then does the mode's phase ordinal choose a ReadyState.
            case 2:
                ResultKt.throwOnFailure(obj);
                boolean active = this.flag;
                FlashStatus status = (FlashStatus) this.input;
                if (!active) {
                    return IdleStateOff.INSTANCE;
                }
                int mode = status.mode;
                if (mode == 1) {
                    return IdleStateOff.INSTANCE;
                }
                if (status.recharging) {
                    return StandbyState.INSTANCE;
                }
                // Ordinals 0 and 1 both give ReadyState(1) and 2 gives ReadyState(2); any other
                // ordinal throws NoWhenBranchMatchedException.
                int ordinal = CalibrationPhase.ordinal(mode);
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        return new ReadyState(1);
                    }
                    if (ordinal == 2) {
                        return new ReadyState(2);
                    }
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return new ReadyState(1);
            default:
                ResultKt.throwOnFailure(obj);
                FStop fStop = (FStop) this.input;
                // True only when the flag is set and the f-stop is not a ZeroFStop; for example
                // flag true with a ZeroFStop gives false.
                if (this.flag && !(fStop instanceof ZeroFStop)) {
                    enabled = true;
                }
                return Boolean.valueOf(enabled);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Argument order differs by case: 0 and 2 take the Boolean first, while 1 and the default
        // take it second, so swapping the combined flows would fail on the casts.
        switch (this.stateIndex) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Continuation continuation = (Continuation) obj3;
                CaptureStateMapper captureStateMapper = new CaptureStateMapper(continuation, 0);
                captureStateMapper.flag = booleanValue;
                captureStateMapper.input = obj2;
                return captureStateMapper.invokeSuspend(Unit.INSTANCE);
            case 1:
                CaptureStateMapper captureStateMapper2 = new CaptureStateMapper((Continuation) obj3, 1);
                captureStateMapper2.input = (List) obj;
                captureStateMapper2.flag = ((Boolean) obj2).booleanValue();
                return captureStateMapper2.invokeSuspend(Unit.INSTANCE);
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                CaptureStateMapper captureStateMapper3 = new CaptureStateMapper((Continuation) obj3, 2);
                captureStateMapper3.flag = booleanValue2;
                captureStateMapper3.input = (FlashStatus) obj2;
                return captureStateMapper3.invokeSuspend(Unit.INSTANCE);
            default:
                CaptureStateMapper captureStateMapper4 = new CaptureStateMapper((Continuation) obj3, 3);
                captureStateMapper4.input = (FStop) obj;
                captureStateMapper4.flag = ((Boolean) obj2).booleanValue();
                return captureStateMapper4.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The arity passed to the superclass is 3: two values plus the continuation.
     */
    public CaptureStateMapper(Continuation continuation, int i) {
        super(3, continuation);
        this.stateIndex = i;
    }
}
