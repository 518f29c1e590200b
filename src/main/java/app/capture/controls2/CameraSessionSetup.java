package app.capture.controls2;

import androidx.fragment.app.v_2;
import app.camera.device2.Active;
import app.camera.device2.Inactive;
import app.camera.device2.StateFlowItem;
import app.camera2.CameraOperations;
import app.injection.DependencyGraph;
import app.injection.ProviderBundle;
import clock.ClockProvider;
import java.util.Objects;

/**
 * Maps each camera session state to a dependency graph for that session, or to null when no camera
 * session is active.
 */
public final class CameraSessionSetup extends fh.h_2 implements kh.e {
    public final CameraSessionController controller;
    public Object bundle;

    @Override
    public final Object i(Object obj) {
        DependencyGraph dependencyGraph;
        wh.d0.o0(obj);
        zg.g_2 bundle = (zg.g_2) this.bundle;
        wh.c0_2 scope = (wh.c0_2) bundle.t;
        StateFlowItem stateFlow_item = (StateFlowItem) bundle.u;
        // Only an active state carries a capture session, so only it can produce a graph; any
        // state other than Active or Inactive throws.
        if ((stateFlow_item instanceof Active)) {
            ProviderBundle sessionFactory = this.controller.sessionFactory;
            CameraOperations captureSession = ((Active) stateFlow_item).captureSession;
            sessionFactory.getClass();
            Objects.requireNonNull(captureSession);
            Objects.requireNonNull(scope);
            // A fresh clock provider is made for each graph, while the factory's component and
            // modules are shared across sessions.
            dependencyGraph = new DependencyGraph(sessionFactory.component, sessionFactory.module, sessionFactory.serviceModule, new ClockProvider(), captureSession, scope);
        } else if (!(stateFlow_item instanceof Inactive)) {
            throw new v_2((j1.u_2) null);
        } else {
            dependencyGraph = null;
        }
        return dependencyGraph;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        zg.g_2 captureState = (zg.g_2) obj;
        dh.e continuation = (dh.e) obj2;
        // Each invocation gets its own instance so the bundle of one emission never leaks into
        // another.
        CameraSessionSetup setup = new CameraSessionSetup(this.controller, continuation);
        setup.bundle = captureState;
        return setup.i(zg.r_2.a);
    }

    public CameraSessionSetup(CameraSessionController cameraSessionController, dh.e continuation) {
        super(2, continuation);
        this.controller = cameraSessionController;
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        CameraSessionSetup setup = new CameraSessionSetup(this.controller, continuation);
        setup.bundle = obj;
        return setup;
    }
}
