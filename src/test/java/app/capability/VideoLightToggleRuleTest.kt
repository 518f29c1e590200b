/*
 * Serialises what setValue sends and compares it with hand-built frames. It then decodes a
 * hand-built frame and a captured frame with InputBuffer and delivers each report to a second
 * ToggleFeature.
 */
package app.capability

import buffers.InputBuffer
import protocol.Message
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The video light switch (ToggleFeature): a change is written twice, first as the capture enable
 * (0x2DB) and then as the plain enable (0x1F), each one flag byte (1 on, 0 off); the flash's report
 * under either id, as the decoder reads it, sets the switch.
 */
class VideoLightToggleRuleTest {

    /**
     * A frame is the id's low byte, its high byte, the sequence and then the flag. toByte keeps
     * the low 8 bits, so 0x2DB gives 0xDB followed by 0x02.
     */
    private fun frame(id: Int, sequence: Int, flag: Int) =
        byteArrayOf(id.toByte(), (id shr 8).toByte(), sequence.toByte(), flag.toByte())

    private fun report(frame: ByteArray): Any = (InputBuffer().decode(frame) as Message).messages.single()!!

    @Test
    fun aChangeGoesOutUnderBothIdsAndEitherReportSetsTheSwitch() {
        val phone = DeliveringBus()
        ToggleFeature(phone).setValue(false)
        // Each expected frame takes its message's own sequence, so the check does not depend on
        // numbering. The first send is the capture one and the second the plain one.
        val (capture, plain) = phone.sent.map { it.sequence to it.serialize() }
        assertArrayEquals(frame(0x2DB, capture.first, 0), capture.second)
        assertArrayEquals(frame(0x1F, plain.first, 0), plain.second)

        val bus = DeliveringBus()
        val toggle = ToggleFeature(bus)
        bus.deliver(report(frame(0x1F, 1, 1)))
        assertEquals(true, toggle.current)
        // The serialised capture frame, flag 0, decodes back to a report that turns the switch
        // off.
        bus.deliver(report(capture.second))
        assertEquals(false, toggle.current)
    }
}
