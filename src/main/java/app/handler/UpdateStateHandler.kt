/*
 * Collects update infos and calls startUpdateFlow on the repository's update manager for each one,
 * with the held activity and default options. No state is kept between values.
 */
package app.handler

import android.app.Activity
import app.update.AppUpdateRepository
import appupdate.UpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the update infos that AppUpdateRepository reports as in progress (availability 3) when
 * the activity resumes, and resumes Play's update flow over the activity.
 */
class UpdateStateHandler(
    private val repository: AppUpdateRepository,
    private val activity: Activity
) : FlowCollector<Any?> {

    /**
     * Each value must be an AppUpdateInfo, or the cast fails and ends the collection.
     */
    override suspend fun emit(value: Any?) {
        // Play shows its update screen again for the update that is still running.
        repository.updateManager.startUpdateFlow(value as AppUpdateInfo, activity, UpdateOptions.defaultOptions())
    }
}
