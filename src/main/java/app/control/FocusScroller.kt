package app.control

import android.graphics.Rect
import binding.FocusBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.camera.metering.MeteringController

/**
 * Holds the current [FocusEvent] for a [MeteringController]. The scroller starts in
 * [FocusEvent.Cleared]; [scrollIntoView] moves it to [FocusEvent.Focused] once the focus
 * controller has settled.
 */
class FocusScroller(
  val focusControl: MeteringController,
  val scope: CoroutineScope,
) {
  /**
   * Conflated, so only the newest settle answer is kept and an unread older one is overwritten.
   */
  val responses = Channel<Boolean>(Channel.CONFLATED)

  val requests = Channel<Int>(Channel.BUFFERED)

  /** Reset requests (a capture holding the focus) and scroll requests, served by one loop. */
  val resetRequests = Channel<suspend () -> Unit>(Channel.UNLIMITED)

  val scrollRequests = Channel<suspend () -> Unit>(Channel.CONFLATED)

  val stateFlow = MutableStateFlow<UiState>(SliderDefaults.INSTANCE)

  init {
    scope.launch {
      // Answers each settle request with whether the current state still waits on an animation.
      for (frames in requests) {
        // Answers true when the current state is not waiting on an animation, so a Cleared state
        // always counts as settled.
        responses.send(!isRequested(stateFlow.value))
      }
    }
    scope.launch { loopOwnerCoroutine(this, this@FocusScroller) }
  }

  @JvmField val focusObserver = FocusBinding(focusControl.focusState, this, 5)

  fun isRequested(event: UiState) = when (event) {
    is SliderDefaults -> false
    is TrackLayout -> event.visible
    is ThumbState -> event.enabled
  }

  /**
   * Asks the scroller to align the scroll view at the specified [bounds]. When [animate] is set,
   * waits three frame delays after posting the focused state.
   */
  suspend fun scrollIntoView(bounds: Rect, listener: suspend (Rect) -> Int, animate: Boolean) {
    // A Pending state left over from an earlier call is cleared before the listener runs for the
    // new bounds.
    if (stateFlow.value is TrackLayout) {
      withContext(NonCancellable) { postState(SliderDefaults.INSTANCE) }
    }

    // NonCancellable lets the listener run to completion even if the caller is cancelled
    // meanwhile.
    val frames = withContext(NonCancellable) { listener(bounds) }
    if (waitForSettle(frames)) {
      stateFlow.value = ThumbState(bounds, animate)

      if (animate) {
        // Focused stays visible for three frame delays, then drops back to Cleared.
        delay(SliderConstants.primaryStyle.times(3).toMillis())
        withContext(NonCancellable) { postState(SliderDefaults.INSTANCE) }
      }
    } else {
      // A timeout or an unsettled answer also leaves the scroller in Cleared.
      withContext(NonCancellable) { postState(SliderDefaults.INSTANCE) }
    }
  }

  // Waits for the focus controller to report whether it settled; a timeout counts as not settled.
  suspend fun waitForSettle(frames: Int): Boolean =
    withTimeoutOrNull(
      SliderConstants.secondaryStyle.toMillis(),
    ) {
      // The send is inside the timeout, so waiting on a full request buffer also counts toward it.
      requests.send(frames)
      responses.receive()
    } ?: false

  fun postState(state: UiState) {
    stateFlow.value = state
  }
}
