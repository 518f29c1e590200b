/*
 * Acts as the body of an update-state flow. It emits an idle state, asks the repository for Play
 * Core update info, and then emits either an UpdateInfoState carrying that info or idle again. Any
 * failure from the check is logged as a warning, and the flow then ends after the first idle
 * emission.
 */
package app.update

import app.logging.FeatureLogger
import app.logging.LogLevel
import app.update.AppUpdateRepository
import appupdate.UpdateOptions as UpdatePolicy
import com.renrirel.capture.model.compatibility.FeatureAppUpdate
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class UpdateInfoFetcher(private val repository: AppUpdateRepository) : suspend (FlowCollector<UpdateState>) -> Unit {

    /** The form AppUpdateRepository builds it in, for FlowKt.flow; the continuation is not used. */
    constructor(repository: AppUpdateRepository, completion: Continuation<*>?) : this(repository)

    override suspend fun invoke(collector: FlowCollector<UpdateState>) = fetch(collector)

    suspend fun fetch(collector: FlowCollector<UpdateState>) {

        collector.emit(IdleUpdateState.INSTANCE)

        try {
            val result = suspendCoroutineUninterceptedOrReturn<AppUpdateInfo> { AppUpdateRepository.checkForUpdate(repository, it) }

            // Shown only for availability code 2 with the default update type allowed, unless the
            // update is both under 15 days stale and below priority 3. A missing staleness counts
            // as 0, so priority 2 with no staleness stays idle, while 20 days stale or priority 4
            // is shown.
            val shouldShow = result.updateAvailability() == 2 &&
                    result.isUpdateTypeAllowed(UpdatePolicy.defaultOptions()) &&
                    !((result.clientVersionStalenessDays() ?: 0) < 15 &&
                            result.updatePriority() < 3)

            if (shouldShow) {
                collector.emit(UpdateInfoState(result))
            } else {
                collector.emit(IdleUpdateState.INSTANCE)
            }

        } catch (e: Throwable) {
            FeatureLogger.instance.log(
                FeatureAppUpdate.INSTANCE,
                LogLevel.Warning,
                "Failed to fetch update info",
                e
            )
        }
    }
}
