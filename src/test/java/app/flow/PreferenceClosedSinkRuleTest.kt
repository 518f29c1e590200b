/*
 * Builds a PreferenceChangeListener over an unlimited channel and calls onSharedPreferenceChanged
 * directly, with a null preferences object. It checks which keys are forwarded and that a closed
 * channel is tolerated.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A preference change forwards the re-read value into the flow's producer with a non-throwing
 * send (as PreferenceFlow's first value does): a change that lands after the collector has gone
 * away (channel already closed, listener not yet unregistered by awaitClose) is dropped, it does
 * not throw into the SharedPreferences caller.
 */
class PreferenceClosedSinkRuleTest {
    /**
     * ProducerScope whose send operations all delegate to ch, so the test reads what the listener
     * sent from ch itself.
     */
    private class Sink(val ch: Channel<Any?>) : ProducerScope<Any?>, SendChannel<Any?> by ch {
        override val channel: SendChannel<Any?> get() = ch
        override val coroutineContext: CoroutineContext get() = EmptyCoroutineContext
    }

    /**
     * The reader ignores its first argument and builds the value from the key, so the received
     * string shows which key triggered the send.
     */
    private val reader: Function2<Any?, Any?, Any?> = { _, key -> "value of $key" }

    @Test
    fun aChangeIsSentAndOnceClosedDroppedWithoutThrowing() {
        val ch = Channel<Any?>(Channel.UNLIMITED)
        val listener = PreferenceChangeListener("iso", Sink(ch), reader, null)
        // A key other than iso sends nothing, which the second tryReceive confirms.
        listener.onSharedPreferenceChanged(null, "other")
        listener.onSharedPreferenceChanged(null, "iso")
        assertEquals("value of iso", ch.tryReceive().getOrNull())
        assertEquals(null, ch.tryReceive().getOrNull())
        ch.close()
        // Must not throw ClosedSendChannelException into the preferences' commit/apply caller.
        listener.onSharedPreferenceChanged(null, "iso")
    }
}
