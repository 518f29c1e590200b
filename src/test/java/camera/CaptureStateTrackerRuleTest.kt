/*
 * Collects the tracker's stateFlow in a child coroutine of runBlocking. It then feeds three
 * onCaptureCompleted calls, whose parser returns 4, null and 2 in turn, and ends with
 * notifyFinished. runBlocking keeps everything on one thread, so the yields are what let the
 * collector run between steps. A timeout bounds the join, so a flow that never ends fails the test
 * instead of hanging it.
 */
package camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The state flow of CaptureStateTracker (what MeteringController awaits the AF state on): each
 * completed capture result passes through the parser, null parses are skipped, and the flow ends
 * once the session has finished (the ready flag, the negation of the finished flag, turns false).
 */
class CaptureStateTrackerRuleTest {

    /** The tracker only checks these for null; built without their camera-backed constructors. */
    private fun <T> blank(type: Class<T>): T {
        // Unsafe is looked up by name and allocateInstance is called reflectively, which creates
        // each object without running a constructor.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    @Test
    fun followsParsedResultsUntilFinished() = runBlocking {
        // CameraCaptureSession is abstract, so a concrete implementation class is loaded by name
        // and allocated the same way.
        val session = blank(Class.forName("android.hardware.camera2.impl.CameraCaptureSessionImpl")) as CameraCaptureSession
        val request = blank(CaptureRequest::class.java)
        val result = blank(TotalCaptureResult::class.java)
        val parsed = ArrayDeque(listOf<Any?>(4, null, 2))
        // The parser ignores its argument and takes the next queued value, so each
        // onCaptureCompleted consumes exactly one entry.
        val tracker = CaptureStateTracker { _: Any? -> parsed.removeFirst() }

        val states = mutableListOf<Any?>()
        val job = launch { tracker.stateFlow.toList(states) }
        repeat(3) {
            // The yield before each result lets the collector start and subscribe, and the yield
            // after lets it take in what the result produced.
            yield()
            tracker.onCaptureCompleted(session, request, result)
            yield()
        }
        tracker.notifyFinished()
        withTimeout(5_000) { job.join() }
        // The null from the second result is left out, and nothing follows the 2, because the flow
        // completed after notifyFinished.
        assertEquals(listOf<Any?>(4, 2), states)
    }
}
