/*
 * Builds an AggregatedLifecycleOwner over registries the test moves by hand, adding each owner
 * both to owners and as a source for aggregated.observer. LifecycleObserverJob's flow is collected
 * on an unconfined coroutine, so every emission lands in seen in step with the state change that
 * caused it.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The flash scope's lifecycle (wired as FlashLifecycleScope does it): the aggregate takes the
 * most advanced state of its owners, drops an owner once it is destroyed, and the
 * LifecycleObserverJob flow reports the aggregate's state on every change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AggregatedLifecycleRuleTest {

    /**
     * A bare registry owner whose state the test sets directly.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun aggregateFollowsTheMostAdvancedOwnerAndReportsEachChange() = runBlocking {
        val app = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val aggregated = AggregatedLifecycleOwner()
        // Joining the set and routing its events to the aggregate are separate steps; updateState
        // then sets the starting aggregate, CREATED.
        aggregated.owners.add(app)
        app.lifecycle.addObserver(aggregated.observer)
        aggregated.updateState()
        assertEquals(Lifecycle.State.CREATED, aggregated.lifecycle.currentState)

        val seen = mutableListOf<Any?>()
        // Unconfined and UNDISPATCHED start collecting on this thread at once, so the flow is
        // listening before the states below change.
        val job = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            callbackFlow(LifecycleObserverJob(aggregated)).collect { seen.add(it) }
        }
        // Raising app fires its observer, which recomputes the aggregate straight away to RESUMED.
        app.registry.currentState = Lifecycle.State.RESUMED
        assertEquals(Lifecycle.State.RESUMED, aggregated.lifecycle.currentState)

        // A second owner further behind does not pull the aggregate down.
        val other = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        aggregated.owners.add(other)
        other.lifecycle.addObserver(aggregated.observer)
        assertEquals(Lifecycle.State.RESUMED, aggregated.lifecycle.currentState)

        // Destroying app drops it from owners, leaving only other at CREATED, so the aggregate
        // falls to CREATED rather than DESTROYED.
        app.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(Lifecycle.State.CREATED, aggregated.lifecycle.currentState)
        assertEquals(listOf(other), aggregated.owners.toList())
        job.cancel()

        // Consecutive repeats are collapsed, so the check counts changes only, not how often each
        // state was sent.
        val changes = seen.filterIndexed { i, state -> i == 0 || seen[i - 1] != state }
        assertEquals(
            listOf(Lifecycle.State.CREATED, Lifecycle.State.RESUMED, Lifecycle.State.CREATED),
            changes
        )
    }
}
