/*
 * Each case builds a fresh CounterSession on the test's runBlocking scope with a fake Link,
 * enqueues one request, and awaits its response. On each attempt the fake link counts the send and
 * pushes that attempt's replies into the session's events channel before returning whether the
 * send succeeded. The send count comes back with the response, giving the number of attempts the
 * session made.
 */
package device.messages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import transport.Link

/**
 * The reply rule of CounterSession: a STANDARD request is answered only by an Ack/Nack with its own
 * counter, a targeted request by the first message of its class; a failed attempt is retried
 * (ReadStatus 7 times, others 3) and then ends in NoResponse; an EXTENDED request needs no reply.
 */
class CounterSessionRuleTest {

    /** Sends [msg] through a session whose flash answers attempt n with replies(n); returns the response and the attempts. */
    private suspend fun CoroutineScope.exchange(
        msg: OutgoingMessage,
        sendOk: Boolean = true,
        failFirst: Boolean = false,
        replies: (Int) -> List<DeviceMessage> = { emptyList() },
    ): Pair<Response, Int> {
        var sends = 0
        // lateinit lets the link's send refer to the session it is itself passed into.
        lateinit var session: CounterSession
        session = CounterSession(this@exchange, object : Link {
            override suspend fun send(data: ByteArray): Boolean {
                val attempt = sends++
                replies(attempt).forEach { session.events.trySend(MessageEvent(it)) }
                // sendOk false fails every attempt, while failFirst fails only attempt 0.
                return sendOk && !(failFirst && attempt == 0)
            }
        })
        // await completes once the session has settled the response for this request.
        return session.enqueueRequest(session.requests, msg).await() to sends
    }

    @Test
    fun standardMatchesByCounterAndTargetedByClass() = runBlocking {
        // Attempt 0 gets an Ack for the next counter. The count of 2 shows that a second send was
        // needed, and its matching Ack settled the request.
        val speed = ChargerSpeedCommand(HssPercentage.Percent25)
        // An Ack for another counter leaves the request waiting until its own Ack comes.
        assertEquals(Response.Acknowledged to 2,
            exchange(speed) { if (it == 0) listOf(Ack(speed.sequence + 1)) else listOf(Ack(speed.sequence)) })

        // A Nack with the request's counter is a failed attempt: retried, then NoResponse after 3.
        val nacked = ChargerSpeedCommand(HssPercentage.Percent50)
        assertEquals(Response.NoResponse to 3, exchange(nacked) { listOf(Nack2(nacked.sequence)) })

        // A targeted request takes the first message of its class, whatever the counters.
        val tint = LedFlashTintOffsetRequest(5600, 10)
        val reply = LedFlashTintOffset(1, 5600, 10)
        // The Ack with the request's own counter arrives first but is passed over. The
        // LedFlashTintOffset after it becomes the response after one send.
        assertEquals(Response.MessageResponse(reply) to 1,
            exchange(tint) { listOf(Ack(tint.sequence), reply) })
        // Cancels what the sessions left running in runBlocking's scope. Otherwise runBlocking
        // would wait on it and the test would not return.
        coroutineContext.cancelChildren()
    }

    @Test
    fun failedSendsRetrySevenTimesForReadStatusElseThree() = runBlocking {
        // ReadStatus is sent 7 times before NoResponse, while the charger command below stops at
        // 3. When its single send succeeds, the same ReadStatus ends at once with
        // ExtendedResponse.
        assertEquals(Response.NoResponse to 7, exchange(ReadStatus(), sendOk = false))
        assertEquals(Response.NoResponse to 3, exchange(ChargerSpeedCommand(HssPercentage.Percent25), sendOk = false))
        // After a failed send the retry takes the flash's Ack; the failed attempt no longer waits.
        val retried = ChargerSpeedCommand(HssPercentage.Percent25)
        // failFirst fails only send 0, and the Ack arrives on send 1, so the total is two sends.
        assertEquals(Response.Acknowledged to 2,
            exchange(retried, failFirst = true) { if (it == 1) listOf(Ack(retried.sequence)) else emptyList() })
        // An EXTENDED request that was sent completes at once, with no reply from the flash.
        assertEquals(Response.ExtendedResponse to 1, exchange(ReadStatus()))
        coroutineContext.cancelChildren()
    }
}
