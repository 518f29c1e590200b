/*
 * Builds the flow of capture format button states and passes it to SecondaryControlsViewModel,
 * which turns it into LiveData. The flow combines whether the session's camera offers RAW output
 * with the stored raw capture preference. Each emission carries a fresh click action that writes
 * the opposite preference.
 */
package app.actions

import actions.SecondaryControlsViewModel
import android.content.Context
import app.camera.characteristics.CameraMetadataKeys
import app.camera.characteristics.LensKey
import app.camera2.CaptureSessionController
import app.capture.camera.RawCaptureStateStore
import app.capture.controls2.CameraSessionController
import app.injection.DependencyGraph
import camera.ImageFormatType
import com.renrirel.capture.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * View model of the capture screen's secondary controls: the capture format button names the
 * format being saved (JPEG, or RAW (DNG) while raw capture is on), is enabled while the open
 * camera gives RAW images, and a click turns raw capture on or off.
 */
class ActionRouter(
    session: CameraSessionController,
    context: Context,
    rawCaptureStateStore: RawCaptureStateStore,
) : SecondaryControlsViewModel(captureFormatButton(session, context, rawCaptureStateStore))

private fun captureFormatButton(
    session: CameraSessionController,
    context: Context,
    store: RawCaptureStateStore,
): Flow<SecondaryButtonState> {
    // Whether the camera of the current session lists a RAW output; false while no session is open.
    val rawSupported = session.sessionState
        .map { graph ->
            val cameraId = ((graph as DependencyGraph?)?.session as CaptureSessionController?)?.cameraId
            // A missing session or camera id gives false before any metadata lookup.
            cameraId != null &&
                (CameraMetadataKeys.h(store.cameraManager, cameraId) as List<*>)
                    .any { (it as LensKey).kind == ImageFormatType.Raw }
        }
        .distinctUntilChanged()
    /**
     * combine waits until both flows have emitted once, then emits again when either of them
     * changes.
     */
    return combine(rawSupported, store.rawCaptureState) { supported, raw ->
        val includeRaw = supported && raw == true
        // includeRaw needs both conditions. For example, supported true with raw true gives the
        // RAW label, while supported false with raw true shows JPEG on a disabled button.
        val label = context.getString(if (includeRaw) R.string.image_format_raw else R.string.image_format_jpeg)
        SecondaryButtonState(supported, label) {
            // raw != true treats a null preference as off, so the first click turns raw capture
            // on; apply writes asynchronously.
            store.sharedPreferences.edit().putBoolean(store.preferenceKey, raw != true).apply()
        }
    }
}
