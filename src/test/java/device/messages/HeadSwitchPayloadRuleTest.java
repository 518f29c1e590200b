package device.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.capability.AuthCapability;
import app.capability.EnableCapability;
import app.capability.ModelGatedFeature;
import provisioning.ProvisionState;
import buffer.ByteReader;
import buffers.InputBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.junit.Test;
import protocol.Message;

/**
 * The on/off frames of a head's switch jobs: AuthCapability reads the head's on state under 0x8322
 * and EnableCapability its video-light enable under 0x8325 (one head byte each), each waiting for
 * the report the decoder gives for the plain id; their commands write the head byte then the flag
 * (1 on, 0 off) under 0x322 / 0x325, and the registration command (0xAD) one flag byte. Each
 * command reads back through the app's decoder as the device's report of the same value.
 */
public class HeadSwitchPayloadRuleTest {

    private static final class Bus extends bus.FlowUtils {
        final List<OutgoingMessage> sent = new ArrayList<>();
        @Override public kotlinx.coroutines.Deferred send(OutgoingMessage m) { sent.add(m); return null; }
        @Override public Object sendSuspend(OutgoingMessage m, kotlin.coroutines.Continuation c) { throw new AssertionError(); }
        @Override public kotlinx.coroutines.DisposableHandle subscribe(KClass t, Function1 s) { return () -> { }; }
    }

    private static byte[] frame(int id, int sequence, int... payload) {
        byte[] bytes = new byte[3 + payload.length];
        bytes[0] = (byte) id;
        bytes[1] = (byte) (id >> 8);
        bytes[2] = (byte) sequence;
        for (int i = 0; i < payload.length; i++) {
            bytes[3 + i] = (byte) payload[i];
        }
        return bytes;
    }

    private static void assertReadsBackAs(DeviceMessage report, OutgoingMessage command) {
        Message message = (Message) new InputBuffer().decode(command.serialize());
        assertEquals(command.sequence, message.counter);
        assertEquals(Collections.singletonList(report), message.messages);
    }

    /** A one-byte read for head 5 under id, waiting for the class decoded from a reply under the plain id. */
    private static void assertReadOfHead5(int id, OutgoingMessage read) {
        assertArrayEquals(frame(id, read.sequence, 5), read.serialize());
        DeviceMessage answer = InputBuffer.decodePayload(id & 0x7FFF, new ByteReader(new byte[] {5, 1}));
        assertEquals(((ClassFilter) read.channel).target, Reflection.getOrCreateKotlinClass(answer.getClass()));
    }

    @Test
    public void headSwitchesReadUnderTheHighBitAndWriteTheHeadThenTheFlag() {
        Bus bus = new Bus();
        AuthCapability on = new AuthCapability(5, bus);
        EnableCapability enable = new EnableCapability(5, bus);
        assertEquals(2, bus.sent.size());
        assertReadOfHead5(0x8322, bus.sent.get(0));
        assertReadOfHead5(0x8325, bus.sent.get(1));

        OutgoingMessage switchOn = on.toMessage(true);
        assertArrayEquals(frame(0x322, switchOn.sequence, 5, 1), switchOn.serialize());
        assertReadsBackAs(new HeadOnV2(5, true), switchOn);
        OutgoingMessage switchOff = on.toMessage(false);
        assertArrayEquals(frame(0x322, switchOff.sequence, 5, 0), switchOff.serialize());

        OutgoingMessage light = enable.toMessage(true);
        assertArrayEquals(frame(0x325, light.sequence, 5, 1), light.serialize());
        assertReadsBackAs(new VideoLightEnableV22(5, true), light);
        OutgoingMessage dark = enable.toMessage(false);
        assertArrayEquals(frame(0x325, dark.sequence, 5, 0), dark.serialize());
    }

    @Test
    public void registrationIsOneFlagByteUnder0xAD() {
        ModelGatedFeature feature = new ModelGatedFeature(new Bus(), new devices.DeviceModel(7));
        OutgoingMessage registered = feature.toMessage(ProvisionState.Provisioned);
        assertArrayEquals(frame(0xAD, registered.sequence, 1), registered.serialize());
        assertReadsBackAs(new DeviceRegistrationState(true), registered);
        OutgoingMessage required = feature.toMessage(ProvisionState.Required);
        assertArrayEquals(frame(0xAD, required.sequence, 0), required.serialize());
    }
}
