/*
 * Opens a Robolectric back camera and builds a real CaptureSessionController on it whose capture
 * session only records repeating requests. MeteringController.setMeteringPoint then runs through
 * runBlocking with a fixed 2x view-to-sensor matrix. Each sent region is read from the last
 * recorded request and compared with a hand-derived rectangle. The refused case checks both the
 * exception and that the recording did not grow. Setup takes the minimum focus distance and the
 * maximum AF region count, which the second test varies to check isAfRegionSupported.
 */
package app.camera.metering;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;
import app.camera2.CameraManagerHolder;
import app.camera2.CaptureSessionController;
import app.camera2.DeviceCharacteristics;
import app.camera2.JpegOrientationApplier;
import app.camera2.NoDurationSupported;
import app.camera2.PreviewTarget;
import app.camera2.SessionConfiguration2;
import app.camera3.CameraSize;
import app.camera3.CoordinateSystemHelper;
import app.camera3.ViewConfigurationProvider;
import app.camera3.ViewSize;
import app.camera3.ViewTransformer;
import camera.color2.CameraColorProcessor;
import camera.threading.SensorDispatchers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import orientation.OrientationListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tap-to-focus region rule of MeteringController.setMeteringPoint: the touch rectangle is
 * clipped to the view, mapped into the active array (taken from its own origin), rounded out and
 * shrunk by one pixel a side, and sent as the AF region (weight 999) in the repeating request; the
 * id it returns is that region's hash, the point id AfStateMapper reads back. A region off the
 * active array is refused before anything is sent. AF regions count as supported only for a
 * camera that can focus (minimum focus distance above 0) and has at least one AF region.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TouchMeteringRegionRuleTest {

    /**
     * Shared by the tests and by every RecordingSession of this instance; JUnit makes a new
     * instance per test, so it starts empty each time.
     */
    private final List<CaptureRequest> repeating = new ArrayList<>();

    @Test
    public void touchIsClippedMappedAndSentAsTheFocusRegion() throws Exception {
        // Focus distance 10 and one AF region give a camera that accepts AF regions.
        Setup s = new Setup(10f, 1);
        MeteringController controller = s.controller();
        assertTrue(controller.isAfRegionSupported());
        Matrix viewToSensor = new Matrix();
        // Doubles view coordinates, so a view point (x, y) lands on (2x, 2y) in the array's own
        // coordinates.
        viewToSensor.setScale(2f, 2f);
        // Doubled, the 2000 x 1500 view is exactly the 4000 x 3000 array, so clipping to the view
        // keeps a region on the array.
        ViewSize view = new ViewSize(2000, 1500, 0);

        // (-50,-50)-(100,100) clipped to (0,0)-(100,100), x2 -> (0,0)-(200,200), inset -> (1,1)-(199,199).
        int id = meter(controller, new Rect(-50, -50, 100, 100), view, viewToSensor);
        MeteringRectangle expected = new MeteringRectangle(new Rect(1, 1, 199, 199), 999);
        assertArrayEquals(new MeteringRectangle[] {expected},
            repeating.get(repeating.size() - 1).get(CaptureRequest.CONTROL_AF_REGIONS));
        // The returned id equals the sent region's hash, the value AfStateMapper reads back as the
        // point id.
        assertEquals(expected.hashCode(), id);

        // (1900,100)-(2100,300) clipped to x <= 2000, x2 -> (3800,200)-(4000,600): still on the array.
        meter(controller, new Rect(1900, 100, 2100, 300), view, viewToSensor);
        // Inset by one pixel a side: 3800 becomes 3801, 200 becomes 201, 4000 becomes 3999 and 600
        // becomes 599. The right edge at 4000 still counts as on the array.
        assertArrayEquals(new MeteringRectangle[] {new MeteringRectangle(new Rect(3801, 201, 3999, 599), 999)},
            repeating.get(repeating.size() - 1).get(CaptureRequest.CONTROL_AF_REGIONS));

        // A wider view maps past the 4000-pixel array: refused, nothing sent.
        int sent = repeating.size();
        // With a 2100-wide view the clip keeps x up to 2100, so (2040,100)-(2100,200) doubles to
        // (4080,200)-(4200,400), past the 4000-pixel width.
        try {
            meter(controller, new Rect(2040, 100, 2100, 200), new ViewSize(2100, 1500, 0), viewToSensor);
            fail("a region off the active array must be refused");
        } catch (IllegalStateException expectedError) {
        }
        // The recorded count is unchanged, so the refusal left no request behind.
        assertEquals(sent, repeating.size());
    }

    @Test
    public void regionsNeedAFocusingLensAndAnAfRegion() throws Exception {
        // Each setup changes one factor from the supported case: no AF region, then a zero focus
        // distance. The last case shows that a small distance such as 0.1 already counts as
        // focusing.
        assertFalse(new Setup(10f, 0).controller().isAfRegionSupported());
        assertFalse(new Setup(0f, 1).controller().isAfRegionSupported());
        assertTrue(new Setup(0.1f, 1).controller().isAfRegionSupported());
    }

    private static int meter(MeteringController controller, Rect touch, ViewSize view, Matrix matrix)
            throws InterruptedException {
        // setMeteringPoint suspends, so Java calls it from a runBlocking lambda that passes its
        // continuation on; the result returns boxed and is cast to Integer.
        return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> controller.setMeteringPoint(touch, view, matrix, continuation));
    }

    /** One back camera with a 4000 x 3000 active array placed off the origin, opened and in session. */
    private final class Setup {
        final Context context = RuntimeEnvironment.getApplication();
        final CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        /**
         * Built once in the constructor and shared by every controller() of this Setup.
         */
        final CaptureSessionController session;

        Setup(float minimumFocusDistance, int maxAfRegions) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
            shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
            // The array starts at (16, 8) and is 4000 x 3000; the expected rectangles above sit
            // near 0 rather than near (16, 8).
            shadowOf(c).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(16, 8, 4016, 3008));
            shadowOf(c).set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, minimumFocusDistance);
            shadowOf(c).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, maxAfRegions);
            // The id is built from both parameters, so the three Setups of one test register three
            // distinct cameras.
            String id = "cam" + minimumFocusDistance + "_" + maxAfRegions;
            shadowOf(cameraManager).addCamera(id, c);
            try {
                // The callback does nothing; the device is read from the shadow afterwards.
                cameraManager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override public void onOpened(CameraDevice camera) { }
                    @Override public void onDisconnected(CameraDevice camera) { }
                    @Override public void onError(CameraDevice camera, int error) { }
                }, new Handler(Looper.getMainLooper()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // openCamera delivers through the main-looper handler, so the looper is idled before
            // the device is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The device this Setup just opened, the most recent one the shadow recorded.
            CameraDevice device = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");

            Surface surface = new Surface(new SurfaceTexture(0));
            CameraSize previewSize = new CameraSize(1600, 1200, 0, false);
            PreviewTarget preview = new PreviewTarget() {
                @Override public Surface getSurface() { return surface; }
                @Override public CameraSize getOutputConfig() { return previewSize; }
            };
            // The RecordingSession is the controller's capture session, so every repeating request
            // it sends lands in repeating.
            session = new CaptureSessionController(
                new JpegOrientationApplier(cameraManager, uprightPhone()),
                new CameraColorProcessor(cameraId -> null),
                Dispatchers.getUnconfined(),
                new SensorDispatchers(),
                cameraManager,
                stoppedScope(),
                new CameraManagerHolder(cameraManager),
                device,
                new RecordingSession(),
                new SessionConfiguration2(new DeviceCharacteristics(30, true, NoDurationSupported.instance),
                    preview, Collections.emptyList()));
        }

        /**
         * A new MeteringController on each call, always over the same session and recorded list.
         */
        MeteringController controller() {
            return new MeteringController(cameraManager,
                new ViewConfigurationProvider((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)),
                new ViewTransformer(new CoordinateSystemHelper(cameraManager)), session, new AfStateMapper());
        }
    }

    /** The session re-sends its request on IO when a listener is added; that is not this rule. */
    private static kotlinx.coroutines.CoroutineScope stoppedScope() {
        // A Job with no parent, cancelled at once, so any coroutine launched in this scope is
        // cancelled before it starts.
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.JobKt.Job(null));
        CoroutineScopeKt.cancel(scope, null);
        return scope;
    }

    /** The applier only reads the phone's rotation (0 here); built without its sensor wiring. */
    private static OrientationListener uprightPhone() {
        try {
            // allocateInstance creates the listener without a constructor, so its fields stay
            // unset until one is set below.
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            OrientationListener listener = (OrientationListener) ((sun.misc.Unsafe) f.get(null)).allocateInstance(OrientationListener.class);
            // Only degrees is filled, with a state flow holding 0; every other field stays null.
            ReflectionHelpers.setField(listener, "degrees", kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0));
            return listener;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A capture session that keeps each repeating request it is given. */
    private final class RecordingSession extends CameraCaptureSession {
        /**
         * Records the request and returns the new list size as the sequence id.
         */
        @Override public int setRepeatingRequest(CaptureRequest r, CaptureCallback c, Handler h) { repeating.add(r); return repeating.size(); }
        /**
         * getDevice and the members below do nothing or return 0, false or null; only repeating
         * requests matter to these tests.
         */
        @Override public CameraDevice getDevice() { return null; }
        @Override public void prepare(Surface s) { }
        @Override public void prepare(int n, Surface s) { }
        @Override public void tearDown(Surface s) { }
        @Override public void finalizeOutputConfigurations(List<OutputConfiguration> o) { }
        @Override public int capture(CaptureRequest r, CaptureCallback c, Handler h) { return 0; }
        @Override public int captureBurst(List<CaptureRequest> r, CaptureCallback c, Handler h) { return 0; }
        @Override public int setRepeatingBurst(List<CaptureRequest> r, CaptureCallback c, Handler h) { return 0; }
        @Override public void stopRepeating() { }
        @Override public void abortCaptures() { }
        @Override public boolean isReprocessable() { return false; }
        @Override public Surface getInputSurface() { return null; }
        @Override public void close() { }
    }
}
