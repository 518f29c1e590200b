package app.camera2

import android.hardware.camera2.CaptureRequest
import app.calibration.CalibrationData
import app.calibration.CalibrationRepository
import app.camera3.AutoWhiteBalance
import app.camera3.ManualWhiteBalance
import camera.calibration.CameraSettingsLookup
import camera.color.ColorConfiguration
import camera.color2.CameraColorProcessor
import camera.color2.ItemStateActive
import config.ColorPair
import imaging.ToneCurve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import matrices.Matrix3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import temperature.Kelvin
import camera.color2.ManualWhiteBalance as ManualCorrection

/**
 * The preview's white balance and tone curve (CaptureSessionController.configureSession, as
 * LoadSessionCoroutine calls it): a manual white balance turns AWB off and sends, in
 * TRANSFORM_MATRIX mode, the gains and colour transform that the camera's colour calibration gives
 * for its temperature and tint; auto turns AWB back on; the tone curve goes on all three channels;
 * each call submits a new repeating request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionWhiteBalanceRuleTest {

    private val identity = Matrix3(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0))

    /** A colour calibration for camera "0" (camera RGB = XYZ), as CalibrationRepository holds it. */
    private val color = run {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val repository = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, CalibrationRepository::class.java)
        val calibration = ItemStateActive(ColorConfiguration(5000.0, identity, identity, identity), null)
        CalibrationRepository::class.java.getField("combinedState").apply { isAccessible = true }
            .set(repository, MutableStateFlow(CalibrationData(mapOf("0" to calibration), emptyMap<Any, Any>(), emptyMap<Any, Any>(), null)))
        CameraColorProcessor(CameraSettingsLookup(repository as CalibrationRepository))
    }

    @Test
    fun manualSendsTheCalibratedCorrectionAutoTurnsAwbOnAndTheCurveGoesOnEveryChannel() = runBlocking {
        val recorded = RecordedCameraSession(CoroutineScope(Job()), emptyList<Any>())
        // The shared session has no colour calibration; it gets this one in its converter's place.
        CaptureSessionController::class.java.getDeclaredField("cameraWbSettingsConverter")
            .apply { isAccessible = true }.set(recorded.controller, color)
        val curve = ToneCurve(floatArrayOf(0f, 0.1f, 0.5f, 0.6f, 1f, 1f))

        recorded.controller.configureSession(curve, ManualWhiteBalance(ColorPair(Kelvin(3200), 12)))
        assertEquals(1, recorded.repeating.size)
        val manual = recorded.repeating.last()
        val expected = color.createColorCorrection("0", 3200, 12) as ManualCorrection
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_OFF, manual.get(CaptureRequest.CONTROL_AWB_MODE))
        assertEquals(CaptureRequest.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX, manual.get(CaptureRequest.COLOR_CORRECTION_MODE))
        assertEquals(expected.gains, manual.get(CaptureRequest.COLOR_CORRECTION_GAINS))
        assertEquals(expected.colorMatrix, manual.get(CaptureRequest.COLOR_CORRECTION_TRANSFORM))
        assertEquals(ToneCurve.toTonemapCurve(curve), manual.get(CaptureRequest.TONEMAP_CURVE))

        recorded.controller.configureSession(ToneCurve.DEFAULT, AutoWhiteBalance.INSTANCE)
        assertEquals(2, recorded.repeating.size)
        val auto = recorded.repeating.last()
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_AUTO, auto.get(CaptureRequest.CONTROL_AWB_MODE))
        assertEquals(ToneCurve.toTonemapCurve(ToneCurve.DEFAULT), auto.get(CaptureRequest.TONEMAP_CURVE))
    }
}
