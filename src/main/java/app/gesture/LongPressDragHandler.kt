package app.gesture

import g1.x_2
import wh.d0

class LongPressDragHandler(private val owner: FrameSource) : suspend (x_2) -> Unit {

    override suspend fun invoke(gestureValue: x_2) {
        val longPressDrag = owner.longPressDragObserver

        // Slot 2 of the observer holds marker keys; slots 0 and 1 hold cover and initial
        // positions.
        val affectedMarkerKeys = ChannelValue(longPressDrag, 2)
        val coverPosition = CalibrationResultHolder(longPressDrag, 0)
        val initialPosition = CalibrationResultHolder(longPressDrag, 1)
        val initialState = DismissEvent(longPressDrag, 0)

        // The null last argument is passed through unchanged to u.x_2.
        d0.N(
            gestureValue,
            u.x_2(affectedMarkerKeys, initialPosition, coverPosition, initialState, null),
        )
    }
}
