/*
 * A cold Flow that maps each upstream value to a tap handler. Taps made through the handler push a
 * focus job onto the scroller's scrollRequests channel instead of running it directly.
 */
package binding

import android.graphics.Rect
import app.control.FocusScroller
import app.control.rectUpdateCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each focus request function of the metering (null while the camera can't focus on a
 * region) to the focus handler that taps call with (area, fromTap); kind picks the mapping.
 */
class FocusBinding(
    private val upstream: Flow<*>,
    private val scroller: FocusScroller,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                5 -> {
                    // A null value produces a handler that ignores taps, so the screen can keep
                    // calling the handler without checking.
                    @Suppress("UNCHECKED_CAST")
                    val requestFocus = value as (suspend (Rect) -> Int)?
                    collector.emit(handlerFor(requestFocus))
                }
                else -> throw IllegalStateException("FocusBinding kind $kind is not built")
            }
        }
    }

    /**
     * A tap queues a scroll request on the scroller, which replaces a pending one; without a
     * request function the tap does nothing.
     */
    private fun handlerFor(requestFocus: (suspend (Rect) -> Int)?): (Rect, Boolean) -> Unit = { area, fromTap ->
        if (requestFocus != null) {
            // trySend does not suspend, so plain UI code can call the handler. The queued lambda
            // runs later, in whatever consumes scrollRequests.
            scroller.scrollRequests.trySend { scroller.rectUpdateCoroutine(area, requestFocus, fromTap) }
        }
    }
}
