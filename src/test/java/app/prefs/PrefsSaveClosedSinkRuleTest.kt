/*
 * Builds a PrefsSaveTask over a hand-made producer backed by an unlimited channel and a producer
 * function that formats its key argument. onChanged is called once while the channel is open and
 * once after it is closed.
 */
package app.prefs

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A store change forwards the re-read value into the flow's producer with a non-throwing send
 * (as DelegatedValueFlow and PrefsSnapshotCollector do): once the channel is closed the value is
 * dropped instead of throwing into the store's notifier.
 */
class PrefsSaveClosedSinkRuleTest {
    /**
     * A ProducerScope delegating to a plain channel, so the test can read and close it without a
     * coroutine.
     */
    private class Sink(val ch: Channel<Any?>) : ProducerScope<Any?>, SendChannel<Any?> by ch {
        override val channel: SendChannel<Any?> get() = ch
        override val coroutineContext: CoroutineContext get() = EmptyCoroutineContext
    }

    /**
     * Ignores its first argument and returns "saved " plus the key, so the received value shows
     * which key was re-read: "saved wb".
     */
    private val producer: Function2<Any?, Any?, Any?> = { _, key -> "saved $key" }

    @Test
    fun aChangeIsSentAndOnceClosedDroppedWithoutThrowing() {
        val ch = Channel<Any?>(Channel.UNLIMITED)
        val task = PrefsSaveTask(Sink(ch), producer, null, "wb")
        task.onChanged()
        assertEquals("saved wb", ch.tryReceive().getOrNull())
        ch.close()
        // Passes only if no exception escapes; the value for the closed channel is dropped.
        task.onChanged()
    }
}
