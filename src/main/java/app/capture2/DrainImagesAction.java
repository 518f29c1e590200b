/*
 * Suspend lambda that adds a list of images to the controller's pending operations, unless the
 * controller's session has already been released, in which case it fails with
 * CaptureTimeoutException. invoke builds a fresh copy bound to the given continuation and runs it
 * at once; create builds a copy for the coroutine machinery.
 */
package app.capture2;

import coroutines.PacketFactory;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class DrainImagesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaptureSessionController owner;
    public final List images;

    public DrainImagesAction(CaptureSessionController captureSessionController, List list, Continuation continuation) {
        super(2, continuation);
        this.owner = captureSessionController;
        this.images = list;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            PacketFactory.throwOnFailure(object);
            CaptureSessionController controller = this.owner;
            // The session is cast to the app.camera2 controller type; a released session stops the
            // drain before anything is added.
            if (((app.camera2.CaptureSessionController) controller.getSession()).released) {
                throw new CaptureTimeoutException();
            } else {
                List list = this.images;
                // All images are appended in list order; an empty list adds nothing.
                CollectionsKt.addAll(controller.getPendingOperations(), list);
                return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // The catch rethrows the same throwable unchanged, so checked exceptions leave
            // invokeSuspend without being declared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        DrainImagesAction action = new DrainImagesAction(this.owner, this.images, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously and always returns Unit; any exception reaches the caller of
        // invoke directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new DrainImagesAction(this.owner, this.images, continuation);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at run time and the original throwable is
        // thrown as it is; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
