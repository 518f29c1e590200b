/*
 * Predicts two upcoming capture times, two frame intervals apart, from the last frame time and the
 * current clock. It creates one frame provider per predicted time. It then runs DrainImagesAction
 * on the owner's session controller context, and only afterwards returns a ZslFrameSource holding
 * the times and both providers.
 */
package app.capture2

import android.os.SystemClock
import app.camera2.CaptureSessionController
import config.ConfigSelector
import app.exposure.ExposureLambda
import app.prefs.MathUtils
import timing.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ExposureSequence(
    val owner: FrameCaptureOperation,
    val configurations: List<Any>,
    val frameDuration: Duration,
    val index: Int
) : CalibrationStep {

    override suspend fun buildResult(): ZslFrameSource {
        val captureTimes = computeDuration(frameDuration)
        val cameraInfo = (owner.session as CaptureSessionController).cameraInfo
        val provider1 = owner.operationFactory.createFrameProvider(
            cameraInfo,
            configurations,
            ExpectedTimeCondition(captureTimes.first),
            index,
            ExposureLambda(owner, 3)
        )
        val provider2 = owner.operationFactory.createFrameProvider(
            cameraInfo,
            configurations,
            ExpectedTimeCondition(captureTimes.second),
            index,
            ExposureLambda(owner, 2)
        )
        // buildResult does not return until DrainImagesAction, run with sessionController as
        // context, has completed for both providers.
        withContext(
            owner.sessionController,
            DrainImagesAction(owner, listOf(provider1, provider2), null) as suspend CoroutineScope.() -> Unit
        )
        return ZslFrameSource(captureTimes, provider1, provider2, owner)
    }

    /**
     * The first estimate lands one interval beyond the whole number of intervals that roundUp
     * gives for the time since lastFrameTime. For example, with last = 100, interval = 10 and a
     * mapped now of 125, the ratio is 2.5. If roundUp gives 3, the results are 100 + 10·4 = 140
     * and 140 + 20 = 160.
     */
    suspend fun computeDuration(interval: Duration): Pair<Duration, Duration> {
        val lastFrameTime = owner.exposureCompensationRange.first()
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val elapsedWork = ConfigSelector.frameIndexAt(elapsed, 1)
        val timeEstimate =
            lastFrameTime.plus(interval.times((MathUtils.roundUp(elapsedWork.minus(lastFrameTime).ratio(interval)) + 1)))
        val followingEstimate = timeEstimate.plus(interval.times(2))
        return Pair(timeEstimate, followingEstimate)
    }
}
