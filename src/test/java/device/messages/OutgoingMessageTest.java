/*
 * Sets the static sequence counter to 239 so that the next two commands show the wrap from 239 to
 * 0, then checks that a Percent50 charger speed is written as 2 in the frame's last byte. The
 * counter is shared static state, so its value carries over to any message built afterwards.
 */
package device.messages;

import static org.junit.Assert.assertEquals;

import dynamite.loader.ChannelValueB;
import org.junit.Test;

public class OutgoingMessageTest {
    @Test
    public void sequenceWrapsAt240AndTheChargerSpeedIsTheLastByte() {
        ChannelValueB.counter = 239;
        ChargerSpeedCommand last = new ChargerSpeedCommand(HssPercentage.Percent25);
        ChargerSpeedCommand next = new ChargerSpeedCommand(HssPercentage.Percent50);

        assertEquals(239, last.sequence);
        assertEquals(0, next.sequence);
        byte[] packet = next.serialize();
        assertEquals(2, packet[packet.length - 1]);
    }
}
