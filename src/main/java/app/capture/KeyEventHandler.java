/*
 * Connects a key event stream to capture. The constructor keeps the orchestrator's captureTrigger
 * state and launches CaptureRequestCoroutine in the session scope with this handler;
 * triggerCapture then runs whatever action that state holds at the time of the call.
 */
package app.capture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import scopes.CoroutineScopes;

/**
 * Triggers the capture action on key events.
 */
public final class KeyEventHandler {

    public final StateFlow state;

    public KeyEventHandler(final keys.KeyEventHandler keyEventStreamProvider, final CaptureOrchestrator imageCaptureController, final CoroutineScope sessionScope)
    {
        Intrinsics.checkNotNullParameter(keyEventStreamProvider, "keyEventStreamProvider");
        Intrinsics.checkNotNullParameter(imageCaptureController, "imageCaptureController");
        Intrinsics.checkNotNullParameter(sessionScope, "sessionScope");
        this.state = imageCaptureController.captureTrigger;
        // Launched after state is set, because the coroutine receives this handler and may trigger
        // a capture at once; the lambda ignores its scope argument.
        CoroutineScopes.launch(sessionScope, null, 0, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> CaptureRequestCoroutineKt.CaptureRequestCoroutine(keyEventStreamProvider, this, continuation), 3);
    }

    /**
     * The current state value must be a Function0, or the cast throws ClassCastException.
     */
    public static final void triggerCapture(final KeyEventHandler $this)
    {
         ((Function0) $this.state.getValue()).invoke();
    }
}
