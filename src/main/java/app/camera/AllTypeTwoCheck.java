/*
 * Suspend function of two arguments that reports whether every FlashSyncState in a list is a
 * ReadyState with sync quality 2. create stores the first argument in list on a new instance, and
 * invoke runs that instance's invokeSuspend with Unit. invokeSuspend first passes the resume value
 * to PacketFactory.throwOnFailure.
 */
package app.camera;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.flash2.FlashSyncState;
import app.flash2.ReadyState;
import kotlin.jvm.functions.Function2;
import coroutines.PacketFactory;
import java.util.List;

public final class AllTypeTwoCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This field must hold a List of FlashSyncState, because invokeSuspend casts it to one before
     * iterating.
     */
    public Object list;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AllTypeTwoCheck) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AllTypeTwoCheck(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AllTypeTwoCheck allTypeTwoCheck = new AllTypeTwoCheck(continuation);
        allTypeTwoCheck.list = obj;
        return allTypeTwoCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PacketFactory.throwOnFailure(obj);

        // true only if every state is ready with sync quality 2
        for (FlashSyncState flashSyncState : (List<FlashSyncState>) list) {
            var isSynced = false;
            if (flashSyncState instanceof ReadyState && ((ReadyState) flashSyncState).syncQuality == 2) {

                isSynced = true;
            }

            // Returns false at the first state that fails the test. An empty list never enters the
            // loop and gives true.
            if (!isSynced) return false;
        }
        return true;
    }
}
