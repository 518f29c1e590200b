/*
 * Collects the capture activity's key events into a CameraActionHandler that wraps handler, and
 * suspends while collecting.
 */
package app.capture

import app.camera.actions.CameraActionHandler
import com.renrirel.capture.ui.CaptureActivity

suspend fun CaptureRequestCoroutine(activity: keys.KeyEventHandler, handler: KeyEventHandler) {
    // Throws ClassCastException unless activity is a CaptureActivity.
    val events = (activity as CaptureActivity).keyEvents
    val collector = CameraActionHandler(handler, 12)
    events.collect(collector)
}
