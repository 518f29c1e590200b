package app.camera.metering

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.WindowManager
import app.camera2.RecordedCameraSession
import app.camera3.CoordinateSystemHelper
import app.camera3.ViewConfigurationProvider
import app.camera3.ViewSize
import app.camera3.ViewTransformer
import config.ConfigSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The metering's view transform follows what the viewfinder publishes: the preview size listener
 * (ViewConfigurationProvider.surfaceCollector) puts the view configuration on the provider's view
 * size flow, and MeteringController maps it to the frame-to-view matrix of the measured view size;
 * before the first size, it waits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FocusViewSizeRuleTest {

    @Test
    fun thePublishedViewConfigurationGivesTheTransformOfItsViewSize() = runBlocking {
        val recorded = RecordedCameraSession(CoroutineScope(Job()).apply { cancel() }, emptyList<Any>())
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics("0")
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        val provider = ViewConfigurationProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val transformer = ViewTransformer(CoordinateSystemHelper(manager))
        val metering = MeteringController(manager, provider, transformer, recorded.controller, AfStateMapper())

        // The metering listens before the viewfinder has a size (the flow starts empty); then the
        // layout measures a 540 x 960 preview with room for 540 x 1200, display upright.
        val firstMatrix = async(start = CoroutineStart.UNDISPATCHED) { metering.focusStateCollector.first() }
        provider.surfaceCollector.invoke(540, 960, 540, 1200)

        val matrix = firstMatrix.await()
        // The 1920 x 1080 preview scaled up into the 4000 x 3000 array is 4000 x 2250.
        val expected = transformer.calculate(ViewSize(540, 960, 0), ConfigSelector.sizeFor(characteristics, 4000, 2250))
        val actualValues = FloatArray(9).also { matrix.getValues(it) }
        val expectedValues = FloatArray(9).also { expected.getValues(it) }
        assertArrayEquals(expectedValues, actualValues, 0.001f)
    }
}
