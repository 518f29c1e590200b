/*
 * Calls configureSession twice on one RecordedCameraSession and reads the request each call
 * records. The first call uses a custom tone curve with manual white balance, and the second uses
 * the default curve with auto. The expected gains and transform come from the same colour
 * processor the controller is given, so the test checks that the controller passes them through,
 * not what the values are.
 */
package app.camera2

import android.hardware.camera2.CaptureRequest
import app.camera3.AutoWhiteBalance
import app.camera3.ManualWhiteBalance
import camera.color2.identityCalibratedColorProcessor
import config.ColorPair
import imaging.ToneCurve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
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

    /**
     * Shared by the controller, after the field swap below, and by the expectation, so both
     * compute the correction the same way.
     */
    private val color = identityCalibratedColorProcessor()

    @Test
    fun manualSendsTheCalibratedCorrectionAutoTurnsAwbOnAndTheCurveGoesOnEveryChannel() = runBlocking {
        // A fresh Job of its own for the session's scope; configureSession is called directly and
        // its submission is counted as soon as it returns.
        val recorded = RecordedCameraSession(CoroutineScope(Job()), emptyList<Any>())
        // The shared session has no colour calibration; it gets this one in its converter's place.
        CaptureSessionController::class.java.getDeclaredField("cameraWbSettingsConverter")
            .apply { isAccessible = true }.set(recorded.controller, color)
        val curve = ToneCurve(floatArrayOf(0f, 0.1f, 0.5f, 0.6f, 1f, 1f))

        recorded.controller.configureSession(curve, ManualWhiteBalance(ColorPair(Kelvin(3200), 12)))
        assertEquals(1, recorded.repeating.size)
        val manual = recorded.repeating.last()
        // Uses the same camera id, temperature and tint that ColorPair carries above. The cast
        // fails the test if the processor returns any other kind of correction.
        val expected = color.createColorCorrection("0", 3200, 12) as ManualCorrection
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_OFF, manual.get(CaptureRequest.CONTROL_AWB_MODE))
        assertEquals(CaptureRequest.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX, manual.get(CaptureRequest.COLOR_CORRECTION_MODE))
        assertEquals(expected.gains, manual.get(CaptureRequest.COLOR_CORRECTION_GAINS))
        assertEquals(expected.colorMatrix, manual.get(CaptureRequest.COLOR_CORRECTION_TRANSFORM))
        // Comparing whole TonemapCurve objects checks every channel at once.
        assertEquals(ToneCurve.toTonemapCurve(curve), manual.get(CaptureRequest.TONEMAP_CURVE))

        recorded.controller.configureSession(ToneCurve.DEFAULT, AutoWhiteBalance.INSTANCE)
        // The second call submits once more on the same session, which shows each call submits its
        // own request.
        assertEquals(2, recorded.repeating.size)
        val auto = recorded.repeating.last()
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_AUTO, auto.get(CaptureRequest.CONTROL_AWB_MODE))
        assertEquals(ToneCurve.toTonemapCurve(ToneCurve.DEFAULT), auto.get(CaptureRequest.TONEMAP_CURVE))
    }
}
