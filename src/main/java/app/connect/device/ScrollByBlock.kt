/*
 * Scrolls a Compose scroll state along one axis: the flag picks which offset is used, the other is
 * ignored, and the launching scope is not used.
 */
package app.connect.device

import androidx.compose.foundation.gestures.animateScrollBy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The scroll semantics' scroll action, launched in the composition's scope: animates the state
 * by the y offset on a vertical axis and by the x offset on a horizontal one.
 */
class ScrollByBlock(
    private val vertical: Boolean,
    private val state: ScrollStateHolder,
    private val y: Float,
    private val x: Float,
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java caller builds: the continuation is not used. */
    constructor(vertical: Boolean, state: ScrollStateHolder, y: Float, x: Float, continuation: Continuation<*>?) :
        this(vertical, state, y, x)

    override suspend fun invoke(scope: CoroutineScope) {
        // Example: vertical with y = 120 and x = 0 animates 120 pixels; animateScrollBy suspends
        // until done, and the amount it reports consumed is dropped.
        if (vertical) {
            state.animateScrollBy(y)
        } else {
            state.animateScrollBy(x)
        }
    }
}
