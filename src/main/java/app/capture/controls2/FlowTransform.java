/*
 * Adapts one upstream flow into another by wrapping the collector. collect forwards each upstream
 * value through emitMapped, which casts the value, picks out one part and emits that part
 * downstream. Nothing runs until collect is called, and each call to collect collects upstream
 * anew.
 */
package app.capture.controls2;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import provider.SessionProvider;

/**
 * Flow that maps each upstream value for its collector; kind picks the mapping and never changes.
 * Kinds 8 to 11 read the camera session graph that CameraSessionController.sessionState hands
 * out (null while no session is active).
 */
public final class FlowTransform implements Flow {
    /**
     * Read once per collect call; FlowTransform keeps no state between collections.
     */
    public final Flow upstream;
    /**
     * Only 8 to 11, 14, 18, 21 and 22 have a branch in emitMapped.
     */
    public final int kind;

    public FlowTransform(Flow upstream, int kind) {
        this.upstream = upstream;
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The lambda serves as the FlowCollector passed upstream, so each value is emitted
        // downstream inside upstream's own emit, and upstream waits until the downstream collector
        // returns.
        Object result = this.upstream.collect((value, cont) -> emitMapped(collector, value, cont), continuation);
        // The suspend marker passes through; a finished collection reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Returns whatever collector.emit returns, which may be the suspend marker, or Unit when a
     * branch skips the value.
     */
    private Object emitMapped(FlowCollector collector, Object value, Continuation continuation) {
        switch (this.kind) {
            case 8: {
                // CaptureControlsProvider shares this eagerly: each new session builds its
                // preview renderer, which starts the preview.
                SessionProvider graph = (SessionProvider) value;
                return collector.emit(graph == null ? null : graph.previewRenderer(), continuation);
            }
            case 9: {
                // Without a session the controls show the shared placeholder store, which
                // LambdaFunction 6 debounces by one second.
                SessionProvider graph = (SessionProvider) value;
                return collector.emit(graph == null ? OnboardingStore.instance : graph.captureControls(), continuation);
            }
            case 10: {
                // Without a session, touches and focus go to the fallback controls.
                SessionProvider graph = (SessionProvider) value;
                return collector.emit(graph == null ? DefaultFocusControls.INSTANCE : graph.focusControls(), continuation);
            }
            case 11: {
                // Only an active session has a preview to transform; no session emits nothing.
                SessionProvider graph = (SessionProvider) value;
                if (graph == null) {
                    return Unit.INSTANCE;
                }
                return collector.emit(graph.previewStateHolder(), continuation);
            }
            case 14: {
                // CameraSessionController: the selected camera's id opens the device; no
                // selection emits nothing.
                app.camera.characteristics.CameraDescriptor camera = (app.camera.characteristics.CameraDescriptor) value;
                if (camera == null) {
                    return Unit.INSTANCE;
                }
                return collector.emit(camera.id, continuation);
            }
            // For an empty list this emits false, and for a list with one update candidate it
            // emits true; a null list throws NullPointerException.
            case 18:
                // EolNotificationManager: whether any connected light needs a firmware update.
                return collector.emit(Boolean.valueOf(!((List) value).isEmpty()), continuation);
            // Kinds 21 and 22 read from the same FocusControls value; a null upstream value passes
            // the cast and then throws NullPointerException at the getter call.
            case 21:
                return collector.emit(((FocusControls) value).getTouchListener(), continuation);
            case 22:
                return collector.emit(((FocusControls) value).getControlsState(), continuation);
            // An unbuilt kind throws only once a value arrives, so an upstream that never emits
            // never reaches this line.
            default:
                throw new IllegalStateException("FlowTransform kind " + this.kind + " is not built");
        }
    }
}
