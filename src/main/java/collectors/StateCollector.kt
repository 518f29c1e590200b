/*
 * Turns each view size from viewSizes into a Transformation for the preview. Its matrix maps the
 * view onto the camera frame and then applies the holder's transform, and its ratio is the aspect
 * of the frame as shown. Each emission reads the holder's current preview size, so a changed
 * preview size applies from the next view size on.
 */
package collectors

import android.graphics.Matrix
import android.graphics.RectF
import app.camera3.PreviewStateHolder
import app.camera3.Transformation
import app.camera3.ViewConfiguration2
import app.camera3.ViewSize
import config.ConfigSelector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The preview's view transform as a flow: for each size the view takes, the matrix that puts the
 * session's preview frame into the view, with the width to height ratio of the frame as the view
 * shows it. Kind 2 is the preview state holder's transform, the only kind the program builds.
 */
class StateCollector(
    private val viewSizes: Flow<*>,
    private val owner: Any,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // owner must be a PreviewStateHolder; anything else makes this cast throw
        // ClassCastException.
        val holder = owner as PreviewStateHolder
        viewSizes.collect { value ->
            // The view size is null until the view is laid out; nothing is emitted before then.
            val viewSize = (value as ViewConfiguration2?)?.viewSize ?: return@collect
            val cameraSize = holder.previewSize
            val matrix = Matrix()
            // The texture is first stretched back from the view onto the frame, then the frame is
            // rotated, fitted and mirrored into the view.
            matrix.setRectToRect(
                ConfigSelector.toRectF(viewSize),
                RectF(0.0f, 0.0f, cameraSize.width.toFloat(), cameraSize.height.toFloat()),
                Matrix.ScaleToFit.FILL,
            )
            holder.viewTransformer.applyTransform(viewSize, cameraSize, matrix)
            val shown = holder.viewTransformer.coordinateSystemHelper.toViewSize(cameraSize, viewSize.viewRotation)
            // e.g. a shown size of 1080 by 1920 gives a ratio of 0.5625; the width is made a float
            // so the division is not an integer division.
            collector.emit(Transformation(matrix, shown.width.toFloat() / shown.height))
        }
    }
}
