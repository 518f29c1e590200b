/*
 * Collects AppUpdateRepository's updateInfoFlow into a list on an Unconfined coroutine, idles the
 * main looper so the fake Play manager's task completes, and inspects the first and last states.
 * The cases sit on either side of the offer bounds: staleness 15 alone, priority 3 alone, and 14
 * days with priority 2 together.
 */
package app.update

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The offer rule of UpdateInfoFetcher: an available update is offered when stale enough or urgent enough. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateRuleTest {

    /**
     * Its registry is never moved, so this owner stays in its initial lifecycle state throughout.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    /** The last state the repository's update flow gives for what Play reports. */
    private fun lastState(configure: FakeAppUpdateManager.() -> Unit): Any? {
        val manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply(configure)
        val states = mutableListOf<Any?>()
        // Unconfined runs the collection at once on the calling thread until it first suspends, so
        // states is filled as values arrive, with no separate dispatcher to drain.
        CoroutineScope(Dispatchers.Unconfined).launch {
            AppUpdateRepository(manager, owner).updateInfoFlow.toList(states)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Every run must begin in IdleUpdateState, so a last state of IdleUpdateState means no
        // offer was made.
        assertTrue(states.first() is IdleUpdateState)
        return states.last()
    }

    @Test
    fun offersAnUpdateFrom15DaysStaleOrPriority3() {
        assertTrue(lastState { setUpdateAvailable(2); setClientVersionStalenessDays(15) } is UpdateInfoState)
        assertTrue(lastState { setUpdateAvailable(2); setUpdatePriority(3) } is UpdateInfoState)
        // 14 days is one below the staleness bound and priority 2 is one below priority 3, so
        // neither value, alone or together with the other, brings an offer.
        assertTrue(lastState { setUpdateAvailable(2); setClientVersionStalenessDays(14); setUpdatePriority(2) } is IdleUpdateState)
    }

    @Test
    fun staysIdleWithoutAnUpdate() {
        assertEquals(IdleUpdateState.INSTANCE, lastState { setUpdateNotAvailable() })
    }
}
