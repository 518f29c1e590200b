/*
 * Suspend function of two arguments that reports whether every list in a list of lists is empty.
 * invoke makes a fresh instance through create, which stores the first argument in list, and runs
 * that instance's invokeSuspend with Unit. invokeSuspend passes the resume value to
 * PacketFactory.throwOnFailure and then scans the inner lists.
 */
package app.camera;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import coroutines.PacketFactory;
import java.util.List;

public final class AllListsEmptyCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object list;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AllListsEmptyCheck) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AllListsEmptyCheck(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AllListsEmptyCheck allListsEmptyCheck = new AllListsEmptyCheck(continuation);
        allListsEmptyCheck.list = obj;
        return allListsEmptyCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PacketFactory.throwOnFailure(obj);

        boolean z = true;

        // The first non-empty inner list ends the scan with false. An empty outer list leaves z
        // true. For [[], [7]], the second list flips z to false.
        for (final List list : (List<List>) this.list) {
            if (!list.isEmpty()) {
                z = false;
                break;
            }
        }

        return z;
    }
}
