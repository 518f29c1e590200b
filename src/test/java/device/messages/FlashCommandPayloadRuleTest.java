/*
 * Each test asks a capability or command for the message it would write, using a recording Bus and
 * an unconfined scope, then compares the serialized bytes with a frame built by frame().
 * assertReadsBackAs then feeds the same bytes to InputBuffer, so the decoder must turn them into
 * the matching report carrying the command's sequence as its counter. Capabilities that send reads
 * when they are constructed leave them in bus.sent in construction order, which the switch test
 * relies on. The scope is cancelled after every test so jobs launched by a capability do not
 * outlive it.
 */
package device.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.capability.AuthCapability;
import app.capability.EnableCapability;
import app.capability.IntensityFeature;
import app.capability.ModelGatedFeature;
import app.capability.ModeInitializer;
import app.capability.ProvisionCapability;
import app.capability.RelativeIntensity;
import app.capability.UsageCapability;
import buffer.ByteReader;
import buffers.InputBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import protocol.Message;
import provisioning.ProvisionState;

/**
 * The payloads of the commands the flash jobs write, as their capabilities build them: a frame is
 * the id (two bytes, low first), the sequence byte, then the payload; per-head power (0x323) and
 * group (0x321) carry the head byte then the value, overall power (0x12) and capture mode (0x75)
 * one byte, the BLE name (0x40) a length byte then its UTF-8 bytes (over 255 bytes is refused).
 * A head's switch jobs read its on state (AuthCapability, 0x8322) and video-light enable
 * (EnableCapability, 0x8325) with one head byte, each waiting for the report the decoder gives for
 * the plain id, and write the head byte then the flag (1 on, 0 off) under 0x322 / 0x325; the
 * registration command (0xAD) is one flag byte. Each frame reads back through the app's decoder as
 * the device's report of the same value.
 */
public class FlashCommandPayloadRuleTest {

    /**
     * Records every message passed to send and returns no Deferred, so messages sent during
     * construction can be inspected in order. sendSuspend fails the test if any job suspends on a
     * send, and subscribe returns a no-op handle, so no report ever reaches a subscriber.
     */
    private static final class Bus extends bus.FlowUtils {
        final List<OutgoingMessage> sent = new ArrayList<>();
        @Override public kotlinx.coroutines.Deferred send(OutgoingMessage m) { sent.add(m); return null; }
        @Override public Object sendSuspend(OutgoingMessage m, kotlin.coroutines.Continuation c) { throw new AssertionError(); }
        @Override public kotlinx.coroutines.DisposableHandle subscribe(KClass t, Function1 s) { return () -> { }; }
    }

    /**
     * With unconfined dispatch, launched coroutines run in the calling thread up to their first
     * suspension, so work started in a constructor has already run when the constructor returns.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final Bus bus = new Bus();

    @After
    public void cancelScope() {
        // Cancelling with no cause ends every job the capabilities launched in this test's scope.
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * Builds the expected wire form: the id as two bytes with the low byte first, then the
     * sequence, then each payload int truncated to a byte. For example, frame(0x323, 7, 3, 87)
     * gives 0x23, 0x03, 7, 3, 87.
     */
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

    /**
     * Decodes a command's bytes as if the device had sent them: the decoded Message must carry the
     * command's sequence as its counter and hold exactly one message, equal to report.
     */
    private static void assertReadsBackAs(DeviceMessage report, OutgoingMessage command) {
        Message message = (Message) new InputBuffer().decode(command.serialize());
        assertEquals(command.sequence, message.counter);
        assertEquals(Collections.singletonList(report), message.messages);
    }

    @Test
    public void powerAndGroupCommandsCarryTheirValueAfterTheHead() {
        // Head 3 at relative intensity 87 becomes the payload 3, 87 under 0x323, which decodes as
        // the per-head MxEnergyV2Response for the same head and value.
        OutgoingMessage headPower = new UsageCapability(3, bus, scope).toMessage(new RelativeIntensity(87));
        assertArrayEquals(frame(0x323, headPower.sequence, 3, 87), headPower.serialize());
        assertReadsBackAs(new MxEnergyV2Response(3, 87), headPower);

        // Overall power has no head byte, so its payload is the single value 45.
        OutgoingMessage power = new IntensityFeature(bus, scope).toMessage(new RelativeIntensity(45));
        assertArrayEquals(frame(0x12, power.sequence, 45), power.serialize());
        assertReadsBackAs(new MxEnergy(45), power);

        // The test expects EnergyGroup.E as byte 4 after head byte 2.
        OutgoingMessage group = new ProvisionCapability(2, bus).toMessage(EnergyGroup.E);
        assertArrayEquals(frame(0x321, group.sequence, 2, 4), group.serialize());
        assertReadsBackAs(new AirGroupV22(2, EnergyGroup.E), group);
    }

    @Test
    public void modeIsOneByteAndTheNameIsLengthPrefixedUtf8() {
        // Constructing ModeInitializer sends its command through the bus, so the frame is taken as
        // the first recorded message rather than a return value.
        new ModeInitializer(bus, 0);
        OutgoingMessage mode = bus.sent.get(0);
        assertArrayEquals(frame(0x75, mode.sequence, 1), mode.serialize());
        assertReadsBackAs(new CaptureMode(true), mode);

        String name = "Flash \u00fc";
        BleDeviceName command = new BleDeviceName(name);
        byte[] utf8 = name.getBytes(StandardCharsets.UTF_8);
        // frame() writes only the length byte, at index 3; the array is then widened and the UTF-8
        // bytes are copied in from index 4.
        byte[] expected = frame(0x40, command.sequence, utf8.length);
        expected = Arrays.copyOf(expected, expected.length + utf8.length);
        System.arraycopy(utf8, 0, expected, 4, utf8.length);
        assertArrayEquals(expected, command.serialize());
        assertReadsBackAs(new BleDeviceName2(name), command);

        // 128 two-byte characters make 256 bytes, one more than a single length byte can hold,
        // even though the character count is well under that.
        char[] tooLong = new char[128];
        Arrays.fill(tooLong, '\u00fc');
        try {
            new BleDeviceName(new String(tooLong)).serialize();
            fail("a name over 255 bytes must be refused");
        } catch (IllegalArgumentException expectedError) {
        }
    }

    /** A one-byte read for head 5 under id, waiting for the class decoded from a reply under the plain id. */
    private static void assertReadOfHead5(int id, OutgoingMessage read) {
        // The payload is only the head byte 5 after the id and sequence.
        assertArrayEquals(frame(id, read.sequence, 5), read.serialize());
        // Masking with 0x7FFF clears the high bit, so a 0x8322 read decodes its reply as the 0x322
        // report. The reply bytes 5, 1 give head 5 and flag 1, and the read's ClassFilter must
        // target exactly the class the decoder returns.
        DeviceMessage answer = InputBuffer.decodePayload(id & 0x7FFF, new ByteReader(new byte[] {5, 1}));
        assertEquals(((ClassFilter) read.channel).target, Reflection.getOrCreateKotlinClass(answer.getClass()));
    }

    @Test
    public void headSwitchesReadUnderTheHighBitAndWriteTheHeadThenTheFlag() {
        // Each capability sends one read when constructed, first on and then enable, so exactly
        // two messages are recorded in that order.
        AuthCapability on = new AuthCapability(5, bus);
        EnableCapability enable = new EnableCapability(5, bus);
        assertEquals(2, bus.sent.size());
        assertReadOfHead5(0x8322, bus.sent.get(0));
        assertReadOfHead5(0x8325, bus.sent.get(1));

        // true is written as flag 1 after head 5 and reads back as the device's HeadOnV2 report
        // for head 5.
        OutgoingMessage switchOn = on.toMessage(true);
        assertArrayEquals(frame(0x322, switchOn.sequence, 5, 1), switchOn.serialize());
        assertReadsBackAs(new HeadOnV2(5, true), switchOn);
        OutgoingMessage switchOff = on.toMessage(false);
        assertArrayEquals(frame(0x322, switchOff.sequence, 5, 0), switchOff.serialize());

        // The video-light switch has the same shape as the on switch, only under 0x325.
        OutgoingMessage light = enable.toMessage(true);
        assertArrayEquals(frame(0x325, light.sequence, 5, 1), light.serialize());
        assertReadsBackAs(new VideoLightEnableV22(5, true), light);
        OutgoingMessage dark = enable.toMessage(false);
        assertArrayEquals(frame(0x325, dark.sequence, 5, 0), dark.serialize());
    }

    @Test
    public void registrationIsOneFlagByteUnder0xAD() {
        ModelGatedFeature feature = new ModelGatedFeature(bus, new devices.DeviceModel(7));
        // Provisioned is written as flag 1 and reads back as DeviceRegistrationState(true);
        // Required is written as 0.
        OutgoingMessage registered = feature.toMessage(ProvisionState.Provisioned);
        assertArrayEquals(frame(0xAD, registered.sequence, 1), registered.serialize());
        assertReadsBackAs(new DeviceRegistrationState(true), registered);
        OutgoingMessage required = feature.toMessage(ProvisionState.Required);
        assertArrayEquals(frame(0xAD, required.sequence, 0), required.serialize());
    }
}
