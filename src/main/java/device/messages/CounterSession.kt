/*
 * Sends outgoing messages with bounded retries and matches incoming messages to the sends still
 * waiting for an answer. Callers queue a SendJob on requests or responses through enqueueRequest.
 * Two loops drain those channels one job at a time. Each attempt registers an envelope through
 * events, transmits, then waits up to 300 ms. One coroutine holds the set of waiting envelopes and
 * changes it only in response to SendCommand, CallbackEvent and MessageEvent events.
 */
package device.messages

import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.pup.api.FeaturePupCommunication.instance as FeaturePupCommunication
import config.ConfigSelector
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import transport.Link as Transport

class CounterSession(
    private val scope: CoroutineScope,
    private val transport: Transport,
) {
    private val counter = Counter()

    @JvmField val requests = Channel<SendJob>(Channel.UNLIMITED)
    @JvmField val responses = Channel<SendJob>(Channel.UNLIMITED)

    @JvmField val events = Channel<Event>(Channel.UNLIMITED)

    init {
        // Matches incoming messages against the requests still waiting for an answer.
        scope.launch {
            // The set is local to this coroutine, so no other coroutine touches it directly and it
            // needs no locking; other coroutines reach it only through events.
            val callbacks = mutableSetOf<OutgoingEnvelope>()

            for (event in events) {
                when (event) {
                    is SendCommand -> callbacks.add(event.command)
                    is CallbackEvent -> callbacks.remove(event.callback)
                    is MessageEvent -> {
                        val iter = callbacks.iterator()
                        while (iter.hasNext()) {
                            val cb = iter.next()
                            var removeCallback = false
                            val msg = event.message
                            val reqMsg = cb.outgoingMessage

                            when (reqMsg.channel) {
                                CommandGroup.STANDARD -> {
                                    when {
                                        // A STANDARD request with sequence 5 is resumed by an Ack
                                        // or Nack2 with counter 5 and ignores one with counter 6.
                                        msg is Ack && msg.counter == reqMsg.sequence -> {
                                            cb.destination.resume(Response.Acknowledged)
                                            removeCallback = true
                                        }
                                        msg is Nack2 && msg.counter == reqMsg.sequence -> {
                                            cb.destination.resume(Response.NotAcknowledged)
                                            removeCallback = true
                                        }
                                        else -> Unit
                                    }
                                }
                                is ClassFilter -> {
                                    // Matching is by exact runtime class, and the loop continues
                                    // after a match, so one incoming message resumes every waiting
                                    // envelope with that target class.
                                    if ((reqMsg.channel as ClassFilter).target == msg::class) {
                                        cb.destination.resume(Response.MessageResponse(msg))
                                        removeCallback = true
                                    }
                                }
                                else -> Unit
                            }

                            if (removeCallback) {
                                // Removing through the iterator avoids a
                                // ConcurrentModificationException while the set is being walked.
                                iter.remove()
                            }
                        }
                    }
                }
            }
        }

        // Responses and requests have separate loops, so a response job never waits behind a
        // request job that is retrying; within one channel, jobs go out in order.
        scope.launch {
            for (job in responses) {
                sendWithRetries(job)
            }
        }

        scope.launch {
            for (job in requests) {
                sendWithRetries(job)
            }
        }
    }

    private suspend fun sendWithRetries(job: SendJob) {
        // Each attempt waits at most 300 ms, so a silent ReadStatus gives up after seven timeouts,
        // about 2.1 s plus send time.
        val maxAttempts = when (job.msg) {
            is ReadStatus -> 7
            else -> 3
        }

        var attemptsLeft = maxAttempts

        while (scope.isActive && attemptsLeft > 0) {
            FeatureLogger.log(FeaturePupCommunication, LogLevel.Debug, "Sending ${job.msg} (counter = ${job.msg.sequence})")
            val response = awaitResponse(job.msg)

            FeatureLogger.log(FeaturePupCommunication, LogLevel.Debug, "Counter ${job.msg.sequence} response $response")

            // Any response whose success is false uses up one attempt, and the message is then
            // sent again.
            if (response.success) {
                job.response.complete(response)
                return
            } else {
                attemptsLeft--
            }
        }

        // Reached when attempts run out or the scope stops being active.
        job.response.complete(Response.NoResponse)
    }

    private suspend fun awaitResponse(msg: OutgoingMessage): Response {
        val timeoutMillis = 300.milliseconds

        // On timeout the suspended call is cancelled, the cancellation handler unregisters the
        // envelope, and the null result becomes NoResponse.
        return withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine<Response> { continuation ->
                val callbackEvent = OutgoingEnvelope(continuation, msg)
                // SendCommand is queued before transmitting, so it sits ahead of any MessageEvent
                // for the reply in the events channel.
                events.trySend(SendCommand(callbackEvent))

                continuation.invokeOnCancellation {
                    events.trySend(CallbackEvent(callbackEvent))
                }

                // Extended commands get no reply, so a successful send completes them.
                launch {
                    // A failed send unregisters the envelope and ends the attempt at once with
                    // SendFailed instead of waiting out the timeout.
                    if (transport.send(msg.serialize()).not()) {
                        events.trySend(CallbackEvent(callbackEvent))
                        continuation.resume(Response.SendFailed)
                        return@launch
                    } else when (msg.channel) {
                        CommandGroup.EXTENDED -> {
                            events.trySend(CallbackEvent(callbackEvent))
                            continuation.resume(Response.ExtendedResponse)
                        }
                        else -> Unit
                    }
                }
            }
        } ?: Response.NoResponse
    }

    /**
     * The caller chooses requests or responses. Both channels are unlimited, so trySend does not
     * fail while they are open. The returned deferred completes when the loop finishes the job.
     */
    fun enqueueRequest(channel: Channel<SendJob>, msg: OutgoingMessage): CompletableDeferred<Response> {
        val job = SendJob(msg, CompletableDeferred())

        channel.trySend(job)
        return job.response
    }
}
