package mapping

import app.camera.device2.Active
import app.camera.device2.Capturing
import app.camera.device2.Inactive
import app.camera.device2.PublicState
import app.camera.device2.StateFlowItem

/** The capture-session item of a public camera state: Active with its session while capturing, else Inactive. */
fun PublicState.toActivityState(): StateFlowItem =
    if (this is Capturing) Active(captureSession) else Inactive.INSTANCE
