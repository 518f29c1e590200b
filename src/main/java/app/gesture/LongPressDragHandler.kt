/*
 * Serves as a pointer-input block. It wraps the owner's longPressDragObserver in four holders and
 * passes them, together with the gesture scope, to d0.N through u.x_2.
 */
package app.gesture

import androidx.compose.ui.input.pointer.PointerInputScope
import wh.d0

class LongPressDragHandler(private val owner: FrameSource) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(gestureValue: PointerInputScope) {
        val longPressDrag = owner.longPressDragObserver

        // All four wrappers share the same observer and differ only in their type and index
        // argument.
        val affectedMarkerKeys = ChannelValue(longPressDrag, 2)
        val coverPosition = CalibrationResultHolder(longPressDrag, 0)
        val initialPosition = CalibrationResultHolder(longPressDrag, 1)
        val initialState = DismissEvent(longPressDrag, 0)

        d0.N(
            gestureValue,
            u.x_2(affectedMarkerKeys, initialPosition, coverPosition, initialState, null),
        )
    }
}
