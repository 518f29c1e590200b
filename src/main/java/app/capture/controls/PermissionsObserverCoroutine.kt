package app.capture.controls

import app.camera.actions.CameraActionHandler
import com.renrirel.capture.ui.fragments.PermissionsFragment

/**
 * Collects the permissions flow of the fragment's view model into a handler bound to the fragment.
 */
suspend fun PermissionsObserverCoroutine(fragment: PermissionsFragment) {
    val grantedFlow = fragment.viewModel.events
    // Suspends for as long as the flow emits; cancelling the calling scope stops the collection.
    grantedFlow.collect(CameraActionHandler(fragment, 15))
}
