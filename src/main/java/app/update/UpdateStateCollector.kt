package app.update

import app.callback.UpdateCallback
import app.handler.UpdateStateHandler

internal class UpdateStateCollector(
    private val repository: AppUpdateRepository,
    private val callback: UpdateCallback
) {

    suspend fun collect() {
        // Suspends for as long as the state flow stays active, forwarding each state to the
        // handler.
        repository.updateState.collect(UpdateStateHandler(repository, callback))
    }
}
