/*
 * Four-argument suspend lambda whose behaviour depends on caseIndex. Case 0 builds a
 * DeviceActionRow from a flag and two functions, and any other index builds a ControlPipeline from
 * a BLE device, a flow state and a flag. invoke copies its arguments into the flag, first and
 * second fields of a new instance, then runs invokeSuspend at once to read them back, so the
 * result returns without suspending.
 */
package ui.control;

import app.connect.device.DeviceActionRow;
import base.ControlPipeline;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import devices.BleDevice;
import kotlin.jvm.functions.Function1;
import functions.FunctionArgs;
import state.FlowState;
import coroutines.PacketFactory;

public final class CombineStateLambda extends SuspendLambda implements FunctionArgs {
    public boolean flag;
    public Object first;
    public Object second;

    /**
     * Selects the branch in both invoke and invokeSuspend; only 0 is handled specially, and every
     * other value takes the default branch.
     */
    public final int caseIndex;

    public CombineStateLambda(Continuation continuation, int caseIndex) {
        // Arity 4 counts three values plus the continuation.
        super(4, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.caseIndex) {
            case 0: {
                boolean flag = (Boolean) first;
                Function1 firstFunction = (Function1) second;
                Function1 secondFunction = (Function1) third;
                Continuation continuation = (Continuation) fourth;
                CombineStateLambda result = new CombineStateLambda(continuation, 0);
                result.flag = flag;
                result.first = firstFunction;
                result.second = secondFunction;
                return result.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                BleDevice bleDevice = (BleDevice) first;
                FlowState flowState = (FlowState) second;
                // In this branch the flag is the third argument, after the device and the state,
                // whereas in case 0 it is the first.
                boolean flag = (Boolean) third;
                Continuation continuation = (Continuation) fourth;
                CombineStateLambda result = new CombineStateLambda(continuation, 1);
                result.first = bleDevice;
                result.second = flowState;
                result.flag = flag;
                return result.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        switch (this.caseIndex) {
            case 0: {
                // The incoming result goes through throwOnFailure before the stored fields are
                // used.
                PacketFactory.throwOnFailure(obj);
                boolean flag = this.flag;
                Function1 first = (Function1) this.first;
                Function1 second = (Function1) this.second;

                result = new DeviceActionRow(flag, first, second, 2);
                break;
            }
            default: {
                PacketFactory.throwOnFailure(obj);
                BleDevice value = (BleDevice) this.first;
                result = new ControlPipeline(value, (FlowState) this.second, this.flag);
                break;
            }
        }
        return result;
    }
}
