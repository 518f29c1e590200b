package collectors

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.camera2.CameraManager
import android.view.WindowManager
import app.camera2.RecordedCameraSession
import app.camera3.CoordinateSystemHelper
import app.camera3.PreviewStateHolder
import app.camera3.Transformation
import app.camera3.ViewConfigurationProvider
import app.camera3.ViewTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The preview's view transform (PreviewStateHolder.stateCollector) follows what the viewfinder
 * publishes: the preview size listener (ViewConfigurationProvider.surfaceCollector) puts the view
 * configuration on the provider's view size flow, and each one gives the matrix for the measured
 * view size with the shown frame's width to height ratio.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviewTransformFlowRuleTest {

    @Test
    fun thePublishedViewConfigurationGivesTheTransformOfItsViewSize() = runBlocking {
        val recorded = RecordedCameraSession(CoroutineScope(Job()).apply { cancel() }, emptyList<Any>())
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val provider = ViewConfigurationProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val transformer = ViewTransformer(CoordinateSystemHelper(manager))
        val holder = PreviewStateHolder(transformer, provider, recorded.controller)

        // The layout measured a 1080 x 1920 preview with room for 1080 x 2100, display upright.
        provider.surfaceCollector.invoke(1080, 1920, 1080, 2100)

        val transformation = holder.stateCollector.first() as Transformation
        // The 1920 x 1080 landscape frame on the upright back camera (sensor at 0) stays 1920 x 1080.
        assertEquals(1920f / 1080f, transformation.widthToHeightRatio, 0.001f)
        val expected = Matrix()
        expected.setRectToRect(RectF(0f, 0f, 1080f, 1920f), RectF(0f, 0f, 1920f, 1080f), Matrix.ScaleToFit.FILL)
        transformer.applyTransform(app.camera3.ViewSize(1080, 1920, 0), recorded.controller.configuration.previewSurface.outputConfig, expected)
        val actualValues = FloatArray(9).also { transformation.matrix.getValues(it) }
        val expectedValues = FloatArray(9).also { expected.getValues(it) }
        assertArrayEquals(expectedValues, actualValues, 0.001f)
    }
}
