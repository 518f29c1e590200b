/*
 * Maps a pair of a coroutine scope and a session state to the dependency graph for that session.
 * An `Active` state yields a new `DependencyGraph` built from the controller's `sessionFactory`
 * parts, a fresh `ClockProvider`, the active capture session and the scope. `Inactive` yields
 * null. Any other state type throws `NoWhenBranchMatchedException`. Each call to `invoke` or
 * `create` makes a new instance and stores the argument in `bundle`. `invoke` then runs
 * `invokeSuspend` directly, and because the body never suspends, the graph or null comes back at
 * once.
 */
package app.capture.controls2;

import kotlin.NoWhenBranchMatchedException;
import app.camera.device2.Active;
import app.camera.device2.Inactive;
import app.camera.device2.StateFlowItem;
import app.camera2.CameraOperations;
import app.injection.DependencyGraph;
import app.injection.ProviderBundle;
import clock.ClockProvider;
import java.util.Objects;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraSessionSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraSessionController controller;
    /**
     * The pair argument, which `invoke` or `create` must set before `invokeSuspend` reads it.
     */
    public Object bundle;

    @Override
    public final Object invokeSuspend(Object obj) {
        DependencyGraph dependencyGraph;
        // Rethrows the failure if this lambda is resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        Pair bundle = (Pair) this.bundle;
        CoroutineScope scope = (CoroutineScope) bundle.getFirst();
        StateFlowItem stateFlow_item = (StateFlowItem) bundle.getSecond();
        if ((stateFlow_item instanceof Active)) {
            ProviderBundle sessionFactory = this.controller.sessionFactory;
            CameraOperations captureSession = ((Active) stateFlow_item).captureSession;
            sessionFactory.getClass();
            Objects.requireNonNull(captureSession);
            Objects.requireNonNull(scope);
            // Each active session gets its own graph and a new `ClockProvider` instance. None of
            // them are reused across sessions.
            dependencyGraph = new DependencyGraph(sessionFactory.component, sessionFactory.module, sessionFactory.serviceModule, new ClockProvider(), captureSession, scope);
        } else if (!(stateFlow_item instanceof Inactive)) {
            throw new NoWhenBranchMatchedException();
        } else {
            // An inactive session maps to null, so downstream collectors see that no graph exists.
            dependencyGraph = null;
        }
        return dependencyGraph;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pair captureState = (Pair) obj;
        Continuation continuation = (Continuation) obj2;
        // A new instance per call keeps separate invocations from sharing `bundle`.
        CameraSessionSetup setup = new CameraSessionSetup(this.controller, continuation);
        setup.bundle = captureState;
        return setup.invokeSuspend(Unit.INSTANCE);
    }

    public CameraSessionSetup(CameraSessionController cameraSessionController, Continuation continuation) {
        // Declares arity 2 to the coroutine runtime, matching `Function2`.
        super(2, continuation);
        this.controller = cameraSessionController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CameraSessionSetup setup = new CameraSessionSetup(this.controller, continuation);
        setup.bundle = obj;
        return setup;
    }
}
