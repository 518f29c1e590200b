/*
 * Coroutine body that feeds every state from the repository's read-only update flow into an
 * UpdateStateHandler built with the same repository and activity. invoke only delegates to
 * collect, which suspends until that flow completes or the coroutine is cancelled.
 */
package app.update

import android.app.Activity as UpdateCallback
import app.handler.UpdateStateHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateStateCollector(
    private val repository: AppUpdateRepository,
    private val callback: UpdateCallback
) : suspend (CoroutineScope) -> Unit {

    /** The form CaptureActivity launches it in; the continuation is not used. */
    constructor(repository: AppUpdateRepository, callback: UpdateCallback, completion: Continuation<*>?) : this(repository, callback)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        repository.updateFlowReadOnly.collect(UpdateStateHandler(repository, callback))
    }
}
