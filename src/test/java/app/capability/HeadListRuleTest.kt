/*
 * Builds a CapabilityRegistry on a DeliveringBus with an unconfined scope, so its reaction to each
 * HeadConnected report has happened by the time deliver returns. The scope is cancelled after each
 * test.
 */
package app.capability

import device.messages.HeadConnected
import device.messages.HeadOnV2RequestCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The head-list rule of CapabilityRegistry: it starts with head 0; a HeadConnected report adds a
 * provider for a newly connected head (whose capabilities ask that head for their values), a
 * disconnect removes it, and heads that stay keep their provider (a repeated connect makes no new
 * one).
 */
class HeadListRuleTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val bus = DeliveringBus()

    @After
    fun cancelScope() = scope.cancel()

    /**
     * The state flow's value is cast unchecked to the provider list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun heads(registry: CapabilityRegistry) = registry.state.value as List<CapabilityProvider>

    @Test
    fun connectsAddAndDisconnectsRemoveHeadsKeepingTheirProviders() {
        val registry = CapabilityRegistry(bus, scope)
        val head0 = heads(registry).single()
        assertEquals(0, head0.capabilityId)

        bus.deliver(HeadConnected(2, true))
        assertEquals(listOf(0, 2), heads(registry).map { it.capabilityId })
        assertSame(head0, heads(registry)[0])
        val head2 = heads(registry)[1]
        // Each new provider sends one HeadOnV2RequestCommand for its head: head 0's during
        // construction and head 2's on connect, hence 0 then 2.
        assertEquals(listOf(0, 2), bus.sent.filterIsInstance<HeadOnV2RequestCommand>().map { it.headId })

        bus.deliver(HeadConnected(2, true))
        bus.deliver(HeadConnected(0, false))
        assertEquals(listOf(head2), heads(registry))
        // Still two requests: the repeated connect for head 2 made no provider and sent nothing.
        assertEquals(2, bus.sent.filterIsInstance<HeadOnV2RequestCommand>().size)

        bus.deliver(HeadConnected(5, false))
        // Disconnecting head 5, which never connected, changes nothing.
        assertEquals(listOf(head2), heads(registry))
    }
}
