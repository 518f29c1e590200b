/*
 * Copies playback progress from the bound video view into the fragment's seekPosition, looping on
 * the caller's coroutine until that scope is cancelled.
 */
package app.onboarding.video

import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import onboarding.VideoPageBinding
import kotlin.math.max

class VideoPositionPoller(
    private val fragment: OnboardingVideoFragment,
    private val player: VideoPageBinding
) {
    // Records the furthest playback position every 100 ms while the scope is active.
    suspend fun poll(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            // max keeps the stored value from falling, e.g. stored 5000 with current 1200 stays
            // 5000.
            fragment.seekPosition = max(fragment.seekPosition, player.video.currentPosition.toLong())
            delay(100)
        }
    }
}
