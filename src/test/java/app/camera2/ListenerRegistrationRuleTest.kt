/*
 * Registers three Heard listeners in three situations and counts the repeating submissions
 * recorded after each one. The registration work runs as children of the test's Job, so settle()
 * joins them before every count. At the end one result goes through a CompositeCaptureCallback
 * built from the controller's listeners. The shared log then shows each listener's name with that
 * result's timestamp, in registration order.
 */
package app.camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import camera.CompositeCaptureCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.TotalCaptureResultBuilder

/**
 * How a capture listener (the AF, AE and AWB trackers) comes to hear the preview's results
 * (CaptureSessionController.addCallback and captureFrame's CompositeCaptureCallback): adding one
 * re-submits the repeating request, unless a frame submitted after the registration already
 * carries it or the session has closed; every listener then gets each result, in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListenerRegistrationRuleTest {

    /**
     * Appends "name:timestamp" to the shared log for each completed capture, so both the order and
     * the content of what each listener heard can be checked.
     */
    private class Heard(val name: String, val log: MutableList<String>) : CaptureListener() {
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            log += "$name:${result.get(CaptureResult.SENSOR_TIMESTAMP)}"
        }
        override fun onFinished() {}
    }

    @Test
    fun addingAListenerResubmitsOnceAndEveryListenerHearsEachResult() = runBlocking {
        val job = Job()
        val recorded = RecordedCameraSession(CoroutineScope(job), emptyList<Any>())
        val controller = recorded.controller
        val log = mutableListOf<String>()
        // Takes a snapshot of the Job's children with toList and waits for all of them to finish.
        suspend fun settle() = job.children.toList().joinAll()

        controller.addCallback(Heard("a", log))
        settle()
        assertEquals(1, recorded.repeating.size)

        // A frame submitted after the registration already includes the listener.
        controller.lock.withLock {
            controller.addCallback(Heard("b", log))
            controller.captureFrame()
        }
        settle()
        assertEquals(2, recorded.repeating.size)

        // Set directly to reach the closed state. c still joins the listeners, since it hears the
        // result below, but no submission follows.
        controller.closed = true
        controller.addCallback(Heard("c", log))
        settle()
        assertEquals(2, recorded.repeating.size)

        val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, 7L).build()
        // The listeners are copied with toList before the composite is built from them.
        CompositeCaptureCallback(controller.listeners.toList())
            .onCaptureCompleted(controller.androidSession, recorded.repeating[0], result)
        // All three heard the one result, in the order they were added.
        assertEquals(listOf("a:7", "b:7", "c:7"), log)
    }
}
