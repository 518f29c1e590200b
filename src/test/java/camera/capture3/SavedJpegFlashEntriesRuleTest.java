/*
 * Runs ImageSaver end to end on a real temporary file. A 16×16 JPEG made with ImageIO is wrapped
 * as a camera Image and saved with CaptureMetadata holding one FlashCaptureResult;
 * ExifMetadataCodec then reads the file back. The SavedTags shadow passes tags from saveAttributes
 * to every ExifInterface created afterwards, so writer and reader share tags across instances. The
 * capture result is built without constructors and holds a Metadata subclass that answers get()
 * from a plain map.
 */
package camera.capture3;

import static org.junit.Assert.assertEquals;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.media.ExifInterface;
import android.media.Image;
import app.camera.characteristics.LensKey;
import app.camera2.CameraInformation;
import app.device.metadata.ExifMetadata;
import app.device.metadata.ExifMetadataCodec;
import app.device.metadata.FlashMetadata;
import camera.ImageFormatType;
import config.BuildConfigProvider;
import config.ConfigSelector;
import devices.DeviceModel;
import devices.DeviceModelProvider;
import energy.AbsoluteEnergy;
import exif.ChannelValueA;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import temperature.Kelvin;

/**
 * A saved JPEG's MakerNote lists each flash of the capture (ImageSaver writes the capture's
 * metadata through ExifMetadataCodec): the capture holds FlashCaptureResult entries, as the first
 * commit's CameraActionHandler reads them, and each comes back from the file as its model, version,
 * energy, duration and colour temperature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = SavedJpegFlashEntriesRuleTest.SavedTags.class)
public class SavedJpegFlashEntriesRuleTest {

    /**
     * The file's Exif tags: the JVM can't run ExifInterface on a descriptor (no dup), so the tags
     * saved are kept here and a later ExifInterface reads them back.
     */
    @Implements(ExifInterface.class)
    public static class SavedTags {
        /**
         * Static, so every later instance sees it. Each saveAttributes replaces it whole rather
         * than merging into it.
         */
        static Map<String, String> saved = new HashMap<>();
        /**
         * This instance's working copy; edits reach saved only through saveAttributes.
         */
        private final Map<String, String> tags = new HashMap<>();

        @Implementation
        protected void __constructor__(FileDescriptor fd) {
            // Starts from the last saved tags, whatever descriptor is passed in.
            tags.putAll(saved);
        }

        @Implementation
        protected String getAttribute(String tag) {
            return tags.get(tag);
        }

        @Implementation
        protected void setAttribute(String tag, String value) {
            // A null value removes the tag instead of storing null, so getAttribute then returns
            // null for it.
            if (value == null) {
                tags.remove(tag);
            } else {
                tags.put(tag, value);
            }
        }

        @Implementation
        protected int getAttributeInt(String tag, int defaultValue) {
            // Ignores the stored tags and always returns the default, so integer reads never see
            // saved values.
            return defaultValue;
        }

        @Implementation
        protected boolean hasThumbnail() {
            return false;
        }

        @Implementation
        protected void saveAttributes() {
            // Copies tags, so later setAttribute calls on this instance do not change what was
            // saved.
            saved = new HashMap<>(tags);
        }
    }

    /** Camera metadata holding the given values; made without its native store. */
    public static class Metadata extends CameraMetadataNative {
        /**
         * Filled in after blank() creates the object, since no constructor runs to set it.
         */
        public Map<Object, Object> values;

        @SuppressWarnings("unchecked")
        @Override
        public <T> T get(CaptureResult.Key<T> key) {
            // Any key missing from values reads as null.
            return (T) values.get(key);
        }
    }

    /**
     * Creates an instance of type without running any of its constructors; its fields start as
     * null, zero or false.
     */
    private static Object blank(Class<?> type) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }

    /**
     * The result reports ISO 200, a 10,000,000 ns exposure, aperture 1.8 and focal length 4.2. Its
     * mResults field is pointed at the Metadata, so reads through the result reach the map.
     */
    private static TotalCaptureResult result() throws Exception {
        Metadata metadata = (Metadata) blank(Metadata.class);
        metadata.values = new HashMap<>();
        metadata.values.put(CaptureResult.SENSOR_SENSITIVITY, 200);
        metadata.values.put(CaptureResult.SENSOR_EXPOSURE_TIME, 10_000_000L);
        metadata.values.put(CaptureResult.LENS_APERTURE, 1.8f);
        metadata.values.put(CaptureResult.LENS_FOCAL_LENGTH, 4.2f);
        TotalCaptureResult result = (TotalCaptureResult) blank(TotalCaptureResult.class);
        Field results = CaptureResult.class.getDeclaredField("mResults");
        results.setAccessible(true);
        results.set(result, metadata);
        return result;
    }

    /** A JPEG camera image whose one plane holds the given bytes. */
    private static Image jpegImage(byte[] bytes) {
        // Strides are 0. Each getBuffer call wraps the same bytes afresh, so every read starts at
        // position 0.
        Image.Plane plane = new Image.Plane() {
            @Override public int getRowStride() { return 0; }
            @Override public int getPixelStride() { return 0; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
        };
        // The 16×16 size matches the encoded image, and close does nothing, so the saver may close
        // it freely.
        return new Image() {
            @Override public int getFormat() { return 256; }
            @Override public int getWidth() { return 16; }
            @Override public int getHeight() { return 16; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return new Image.Plane[] {plane}; }
            @Override public void close() { }
        };
    }

    @Test
    public void eachFlashOfTheCaptureIsInTheSavedMakerNote() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The saver gets genuine JPEG bytes to write, not an arbitrary byte run.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        File file = File.createTempFile("shot", ".jpg");
        file.deleteOnExit();

        ExifMetadataCodec codec = new ExifMetadataCodec(Json.Default,
                new DeviceModelProvider(new BuildConfigProvider(RuntimeEnvironment.getApplication())));
        // If ImageSaver asks the converter for anything on this JPEG, the lambda throws and fails
        // the test.
        ImageSaver saver = new ImageSaver(new PrivateImageConverter(() -> {
            throw new AssertionError("a JPEG needs no conversion");
        }), codec);

        // The assertions below read these values back: energy 0.5, a duration made with
        // durationOfLong(1,500,000, 1), and 5600 K. The serial "SER-1" is not checked.
        AbsoluteEnergy energy = new AbsoluteEnergy(0.5);
        timing.Duration duration = ConfigSelector.durationOfLong(1_500_000L, 1);
        FlashCaptureResult flash = new FlashCaptureResult(new DeviceModel(7), "SER-1", "2.1", energy,
                duration, new Kelvin(5600), true, 1);
        // The capture has one flash, camera "0" and a capture setting with no members.
        CaptureMetadata capture = new CaptureMetadata(new Date(), new CameraInformation("0", null), result(),
                Collections.singletonList(flash), new DeviceInformation(), new CaptureSetting() { });

        // saveImage suspends, so from Java runBlocking drives it with its continuation. The file
        // stays open until the save returns.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            FileDescriptor fd = out.getFD();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    saver.saveImage(fd, jpegImage(jpeg.toByteArray()),
                            new LensKey(256, ImageFormatType.Jpeg), capture, continuation));
        }

        ExifMetadata read;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Reads through a fresh descriptor; any ExifInterface made while reading starts from
            // SavedTags.saved.
            read = codec.readMetadata(new ChannelValueA(in.getFD()));
        }
        // The Flash tag is checked in the shadow's saved map, which holds what the save wrote.
        assertEquals("1", SavedTags.saved.get("Flash"));
        List<FlashMetadata> flashes = read.flashMetadata;
        assertEquals(1, flashes.size());
        FlashMetadata entry = flashes.get(0);
        assertEquals(new DeviceModel(7), entry.model);
        assertEquals("2.1", entry.version);
        assertEquals(0.5, entry.energy.getValue(), 1e-9);
        // toLong(1) reverses durationOfLong(..., 1), giving back 1,500,000.
        assertEquals(1_500_000L, entry.duration.toLong(1));
        assertEquals(new Kelvin(5600), entry.temperature);
    }
}
