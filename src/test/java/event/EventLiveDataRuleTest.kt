/*
 * The test wires EventLiveData to a state flow of values and a replaying shared flow of callbacks,
 * observes it forever, and idles the main looper after each change so main-thread collection
 * catches up. It then checks, in order, the initial value, a write before any callback exists, a
 * write after two callbacks, and a later change in the value flow.
 */
package event

import android.os.Looper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Two-way live value of a capture control (as CaptureControlsViewModel and FlashController build
 * it): observers see the values of the first flow; a value written by the UI goes to the latest
 * callback of the second flow and is not shown by itself; before any callback it is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventLiveDataRuleTest {

    @Test
    fun showsTheValueFlowAndSendsWritesToTheLatestCallback() {
        val values = MutableStateFlow<Any?>(3)
        val callbacks = MutableSharedFlow<Any?>(replay = 1)
        val live = EventLiveData(values, callbacks)
        val shown = mutableListOf<Any?>()
        live.observeForever { shown.add(it) }
        // Idling the looper delivers the state flow's initial value 3 to the observer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(3), shown)

        live.setValue(9) // no callback yet: dropped
        assertEquals(listOf<Any?>(3), shown)

        val first = mutableListOf<Any?>()
        val second = mutableListOf<Any?>()
        callbacks.tryEmit({ v: Any? -> first.add(v) })
        // Two callbacks are emitted in turn; after idling, writes go only to second, the latest.
        callbacks.tryEmit({ v: Any? -> second.add(v) })
        shadowOf(Looper.getMainLooper()).idle()
        live.setValue(5)
        assertEquals(listOf<Any?>(5), second)
        assertTrue(first.isEmpty())
        // The write is not echoed to observers, who still see only values from the first flow.
        assertEquals(listOf<Any?>(3), shown)

        values.value = 7
        shadowOf(Looper.getMainLooper()).idle()
        // A new value in the first flow is shown after the next idle.
        assertEquals(listOf<Any?>(3, 7), shown)
    }
}
