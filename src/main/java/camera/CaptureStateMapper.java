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

import shared.CalibrationPhase;

import strings.Strings;

// The index selects which of the combining mappings this instance performs.
public final class CaptureStateMapper extends fh.h_2 implements kh.f_2 {
    public boolean flag;
    public Object input;
    public final int stateIndex;

    @Override
    public final Object i(Object obj) {
        int initializing = 0;
        boolean enabled = false;
        int recharging = 1;
        switch (this.stateIndex) {
            case 0:
                wh.d0.o0(obj);
                boolean value = this.flag;
                return new zg.g_2(Boolean.valueOf(value), this.input);
            case 1:
                wh.d0.o0(obj);
                List states = (List) this.input;
                boolean capturing = this.flag;
                boolean isCollection = states instanceof Collection;
                // Initializing wins when any state is IdleStateOff; for example, [Ready,
                // IdleStateOff] gives Initializing even though one flash is ready.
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
                if (initializing != 0) {
                    return CaptureState.Initializing;
                }
                // Next, any StandbyState gives Recharging. An empty list skips both checks, so the
                // result depends only on the capturing flag.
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
                return recharging != 0 ? CaptureState.Recharging : capturing ? CaptureState.Capturing : CaptureState.Ready;
            case 2:
                wh.d0.o0(obj);
                boolean active = this.flag;
                FlashStatus status = (FlashStatus) this.input;
                // An inactive flash, or status mode 1, always counts as off, whatever the
                // recharging flag says.
                if (!active) {
                    return IdleStateOff.instance;
                }
                int mode = status.mode;
                if (mode == 1) {
                    return IdleStateOff.instance;
                }
                if (status.recharging) {
                    return StandbyState.instance;
                }
                // Phases 0 and 1 both give ReadyState(1) and phase 2 gives ReadyState(2); any
                // other phase throws.
                int ordinal = CalibrationPhase.ordinal(mode);
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        return new ReadyState(1);
                    }
                    if (ordinal == 2) {
                        return new ReadyState(2);
                    }
                    throw new androidx.fragment.app.v_2((Strings) null);
                }
                return new ReadyState(1);
            default:
                wh.d0.o0(obj);
                FStop fStop = (FStop) this.input;
                if (this.flag && !(fStop instanceof ZeroFStop)) {
                    enabled = true;
                }
                return Boolean.valueOf(enabled);
        }
    }

    @Override
    public final Object y(Object obj, Object obj2, Object obj3) {
        switch (this.stateIndex) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                dh.e continuation = (dh.e) obj3;
                CaptureStateMapper captureStateMapper = new CaptureStateMapper(continuation, 0);
                captureStateMapper.flag = booleanValue;
                captureStateMapper.input = obj2;
                return captureStateMapper.i(zg.r_2.a);
            case 1:
                CaptureStateMapper captureStateMapper2 = new CaptureStateMapper((dh.e) obj3, 1);
                captureStateMapper2.input = (List) obj;
                captureStateMapper2.flag = ((Boolean) obj2).booleanValue();
                return captureStateMapper2.i(zg.r_2.a);
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                CaptureStateMapper captureStateMapper3 = new CaptureStateMapper((dh.e) obj3, 2);
                captureStateMapper3.flag = booleanValue2;
                captureStateMapper3.input = (FlashStatus) obj2;
                return captureStateMapper3.i(zg.r_2.a);
            default:
                CaptureStateMapper captureStateMapper4 = new CaptureStateMapper((dh.e) obj3, 3);
                captureStateMapper4.input = (FStop) obj;
                captureStateMapper4.flag = ((Boolean) obj2).booleanValue();
                return captureStateMapper4.i(zg.r_2.a);
        }
    }

    public CaptureStateMapper(dh.e continuation, int i) {
        super(3, continuation);
        this.stateIndex = i;
    }
}
