/*
 * Delivers firmware reports one at a time through a DeliveringBus and checks the published
 * FirmwareVersion after each one.
 */
package app.capability

import device.messages.FirmwareVersionA6
import device.messages.FirmwareVersionGit
import device.messages.Ping
import firmware.FirmwareVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The firmware rule of LabelState (fed by its ControlHandlers): the revision (FirmwareVersionA6)
 * and the commit hash (FirmwareVersionGit) are kept as they arrive, but a FirmwareVersion is
 * published only once the hash is known and a Ping has come; without a revision the label is the
 * hash in hexadecimal, and a later revision replaces it while keeping the hash.
 */
class FirmwareLabelRuleTest {

    @Test
    fun publishesOnlyAfterHashAndPingAndKeepsEachPart() {
        val bus = DeliveringBus()
        val state = LabelState(bus)

        bus.deliver(FirmwareVersionGit(0xBEEFL, 7))
        assertNull(state.current)
        bus.deliver(Ping.INSTANCE)
        // With no revision yet, the label is the hash in lowercase hexadecimal: 0xBEEF gives
        // "beef".
        assertEquals(FirmwareVersion("beef", 0xBEEFL), state.current)

        bus.deliver(FirmwareVersionA6("2.1.0"))
        assertEquals(FirmwareVersion("2.1.0", 0xBEEFL), state.current)
        // The new hash replaces 0xBEEF and the revision "2.1.0" stays. FirmwareVersionGit's second
        // value does not show in the published FirmwareVersion.
        bus.deliver(FirmwareVersionGit(0x10L, 8))
        assertEquals(FirmwareVersion("2.1.0", 0x10L), state.current)
    }
}
