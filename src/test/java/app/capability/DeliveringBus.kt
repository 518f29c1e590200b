/*
 * Keeps a list of subscribers per message class and calls them synchronously from deliver, on the
 * caller's thread, in the order they subscribed. Sent messages stay in send order for the
 * assertions.
 */
package app.capability

import device.messages.OutgoingMessage
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlin.reflect.KClass

/**
 * Test support: a device's message bus that keeps what is sent (a send waits for no answer), hands
 * each delivered report to every subscriber of its class, and fails on a suspending send.
 */
internal class DeliveringBus : bus.FlowUtils() {
    val subscribers = HashMap<KClass<*>, MutableList<(Any) -> Any?>>()
    val sent = ArrayList<OutgoingMessage>()
    override fun send(message: OutgoingMessage): Deferred<*>? { sent.add(message); return null }
    override suspend fun sendSuspend(message: OutgoingMessage): Any? = throw AssertionError()
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(type: KClass<*>, subscriber: Function1<*, *>): DisposableHandle {
        subscribers.getOrPut(type) { ArrayList() }.add(subscriber as (Any) -> Any?)
        return DisposableHandle { }
    }
    /**
     * The copy taken by toList lets a subscriber subscribe during delivery. Only the exact runtime
     * class is looked up, and a class with no subscriber throws at !!.
     */
    fun deliver(message: Any) = subscribers[message::class]!!.toList().forEach { it(message) }
}
