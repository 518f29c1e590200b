/*
 * Runs AfStateMatcher as the firstOrNull predicate over a fixed list of AfState values. Each
 * assertion names the first state accepted, or null when none is.
 */
package app.camera.metering

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * When a tap's focus has settled (AfStateMatcher, as MeteringController.awaitFocusResult waits on
 * the AF states): the first state that is locked, focused (4) or not (5), and, when a point is
 * expected, on that point (the id setMeteringPoint returned); none such: no result.
 */
class FocusSettleRuleTest {

    private fun settled(expectedPoint: Int?, vararg states: AfState): AfState? = runBlocking {
        // The matcher is cast to a suspending predicate over Any? so firstOrNull accepts it.
        @Suppress("UNCHECKED_CAST")
        flowOf(*states).firstOrNull(AfStateMatcher(expectedPoint, null) as suspend (Any?) -> Boolean) as AfState?
    }

    @Test
    fun waitsForALockedStateOnTheTappedPoint() {
        val scanning = AfState(3, 1, 7)
        val lockedOnOldPoint = AfState(4, 1, 6)
        val noRegion = AfState(4, 1, null)
        val failedOnPoint = AfState(5, 1, 7)
        val lockedOnPoint = AfState(4, 1, 7)
        // Scanning, locked on point 6 and locked without a point are skipped; the not-focused lock
        // on 7 wins over the later focused one.
        assertSame(failedOnPoint, settled(7, scanning, lockedOnOldPoint, noRegion, failedOnPoint, lockedOnPoint))
        // With no expected point, a lock on any point settles; a null state is skipped.
        assertSame(lockedOnOldPoint, settled(null, scanning, AfState(null, 1, 7), lockedOnOldPoint))
        assertNull(settled(7, scanning, AfState(2, 1, 7), AfState(6, 1, 7), lockedOnOldPoint))
    }
}
