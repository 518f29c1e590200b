package app.capture;

import kh.Function0;
import wh.CoroutineScope;
import xf.b_2;
import zh.r1_2;

/**
 * Triggers the capture action on key events.
 */
public final class KeyEventHandler {

    public final r1_2 state;

    /**
     * The handler listens for its whole life in sessionScope, starting in the constructor.
     */
    public KeyEventHandler(final ErrorState keyEventStreamProvider, final CaptureOrchestrator imageCaptureController, final CoroutineScope sessionScope)
    {
        b_2.checkNotNullParameter(keyEventStreamProvider, "keyEventStreamProvider");
        b_2.checkNotNullParameter(imageCaptureController, "imageCaptureController");
        b_2.checkNotNullParameter(sessionScope, "sessionScope");
        this.state = imageCaptureController.captureTrigger;
        // 3 is the default mask for the omitted launch arguments.
        e5.d_2.A(sessionScope, null, 0, new CaptureRequestCoroutine(keyEventStreamProvider, this, null), 3);
    }

    /**
     * Calls the current trigger function; the captureTrigger value must be a Function0.
     */
    public static final void triggerCapture(final KeyEventHandler $this)
    {
         ((Function0) $this.state.getValue()).invoke();
    }
}
