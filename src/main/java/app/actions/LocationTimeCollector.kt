/*
 * Collects the view model's device ids through withDelay(SETUP_DELAY) into a ViewModelCollector
 * built from the view model and 17, suspending while that collection lasts.
 */
package app.actions

import app.camera.actions.CameraActionHandler as ViewModelCollector
import app.actions.DefaultTimeouts.defaultTimeout as SETUP_DELAY
import kotlinx.coroutines.CoroutineScope
import timing.withDelay

class LocationTimeCollector(
    val viewModel: BluetoothSetupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deviceIds
            .withDelay(SETUP_DELAY)
            .collect(ViewModelCollector(viewModel, 17))
    }
}
