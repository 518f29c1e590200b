package app.update

import app.logging.FeatureLogger
import app.logging.LogLevel
import app.update.AppUpdateRepository
import app.update.check.UpdatePolicy
import com.renrirel.capture.model.compatibility.FeatureAppUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateInfoFetcher(private val repository: AppUpdateRepository) {

    suspend fun fetch(collector: FlowCollector<UpdateState>) {

        // Idle is emitted first, so if the check throws, collectors still end on idle.
        collector.emit(IdleUpdateState)

        try {
            val result = repository.checkForUpdate()

            // Show only an available update with a usable intent, unless it is both under 15 days
            // stale and below priority 3; missing staleness counts as zero.
            val shouldShow = result.availability == 2 &&
                    result.updateIntent(UpdatePolicy.defaultOptions()) != null &&
                    !((result.stalenessDays ?: 0) < 15 &&
                            result.priority < 3)

            if (shouldShow) {
                collector.emit(UpdateInfoState(result))
            } else {
                collector.emit(IdleUpdateState)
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
