/*
 * Drives FirebaseEventLogger with photos, a connect and camera states, and captures the name and
 * Bundle of each EventLogAction it logs. setUp registers the sink and makes a fresh logger for
 * each test. send clears the sink before each event, so its result holds only that event's output,
 * in order. photo builds a TakePhoto with a fixed capture id, ISO, white balance temperature and
 * lens, varying only mode, flash devices and tint.
 */
package analytics

import android.os.Bundle
import actions.EventLogAction
import app.logging.FeatureLogger
import app.logging.LogWriter
import camera.capture2.BackCamera
import camera.capture2.BalancedTtl
import camera.capture2.BluetoothConnect
import camera.capture2.CameraBusy
import camera.capture2.CameraError
import camera.capture2.CameraIdle
import camera.capture2.CameraPriority
import camera.capture2.DeviceInfo
import camera.capture2.Effect
import camera.capture2.EnergyLowResult
import camera.capture2.JpegFormat
import camera.capture2.ManualExposure
import camera.capture2.ModeOption
import camera.capture2.NoFlash
import camera.capture2.Quavatia
import camera.capture2.SmartMode
import camera.capture2.TakePhoto
import camera.capture2.TtlInfo
import camera.capture2.WideLens
import com.google.firebase.analytics.FirebaseAnalytics
import energy.AbsoluteEnergy
import events.BaseEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timing.Duration

/**
 * How FirebaseEventLogger turns device events into Firebase events: a photo gives one
 * CAPTURE_FLASH_DEVICES per flash, per TTL preflash a TTL_QUAVATIA and a TTL_QUAVATIA_REQUEST per
 * energy, then CAPTURE_MODE_PARAMS (smart contrast named, ISO/shutter locked by mode) and
 * TAKE_PHOTO (exposure rounded to 3 places, unset white balance left out); a connect carries its
 * serial and pairing flags; the camera states map to fixed names; any other event throws.
 * Events are read from the logger's debug line, which carries the very name and bundle it sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseEventRuleTest {

    private object Sink : LogWriter {
        val events = mutableListOf<Pair<String, Bundle>>()
        override fun log(feature: features.Feature?, level: app.logging.LogLevel?, msg: (() -> Any?)?, throwable: Throwable?) {
            // Keeps the Bundle itself, so the tests can read typed values rather than text.
            if (msg is EventLogAction) events += msg.eventName to msg.params
        }
    }

    private lateinit var logger: FirebaseEventLogger

    @Before
    fun setUp() {
        FeatureLogger.addLoggers(Sink)
        Sink.events.clear()
        logger = FirebaseEventLogger(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()))
    }

    /**
     * wbTint defaults to null, the case in which TAKE_PHOTO must carry no WB_TINT key.
     */
    private fun photo(mode: ModeOption, devices: List<DeviceInfo> = emptyList(), wbTint: Int? = null) = TakePhoto(
        "cap-1", mode, null, "brand", "model", devices, WideLens.INSTANCE, BackCamera.INSTANCE, JpegFormat.INSTANCE,
        Duration(333_333_333L shl 1), 200, 5600, wbTint, true, "15", "1.0",
    )

    private fun send(event: BaseEnum): List<Pair<String, Bundle>> {
        Sink.events.clear()
        logger.onEvent(event)
        return Sink.events.toList()
    }

    @Test
    fun photoSendsDevicesPreflashesModeAndPhotoInOrder() {
        // Two energies in one preflash are why two TTL_QUAVATIA_REQUEST events follow its single
        // TTL_QUAVATIA.
        val preflash = Quavatia("q-1", 10.0, 30.0, EnergyLowResult.INSTANCE, listOf(AbsoluteEnergy(0.25), AbsoluteEnergy(0.5)))
        // Contrast 1.0 is expected back as "balanced", and warmth 0.4 as a plain number.
        val smart = SmartMode(Effect(1.0), Effect(0.4), TtlInfo(listOf(preflash), 0.5f))
        val devices = listOf(DeviceInfo("Pro", "S1", 1.5, 5000), DeviceInfo("Mini", "S2", 2.5, 5600))
        val events = send(photo(smart, devices))

        // The flash devices come first, in list order, then the preflash and its requests, then
        // the mode parameters, then the photo itself.
        assertEquals(
            listOf("CAPTURE_FLASH_DEVICES", "CAPTURE_FLASH_DEVICES", "TTL_QUAVATIA", "TTL_QUAVATIA_REQUEST",
                "TTL_QUAVATIA_REQUEST", "CAPTURE_MODE_PARAMS", "TAKE_PHOTO"),
            events.map { it.first },
        )
        val (first, second) = events[0].second to events[1].second
        assertEquals(listOf("cap-1", "S1", 1.5, 5000), listOf(first.getString("CAPTURE_ID"), first.getString("SERIAL"), first.getDouble("ENERGY"), first.getInt("TEMPERATURE")))
        assertEquals(listOf("S2", "Mini"), listOf(second.getString("SERIAL"), second.getString("PRODUCT_NAME")))
        val quavatia = events[2].second
        // The Quavatia constructor's second number is read back as RGBPX and its first as RGBDARK,
        // and EnergyLowResult is read back as "pxLow".
        assertEquals(listOf("q-1", "cap-1", 30.0, 10.0, "pxLow"), listOf(quavatia.getString("QUAVATIA_ID"), quavatia.getString("CAPTURE_ID"), quavatia.getDouble("RGBPX"), quavatia.getDouble("RGBDARK"), quavatia.getString("RESULT")))
        // Indices 3 and 4 are the two requests, each tagged with the preflash id and one energy,
        // in the order listed.
        assertEquals(listOf("q-1" to 0.25, "q-1" to 0.5), events.subList(3, 5).map { it.second.getString("QUAVATIA_ID") to it.second.getDouble("ENERGY") })
        val params = events[5].second
        // With a default of true, reading false proves each lock key is present and set to false
        // for a smart mode.
        assertEquals(listOf("balanced", 0.4, false, false), listOf(params.getString("SMART_CONTRAST"), params.getDouble("SMART_WARMTH"), params.getBoolean("ISO_LOCKED", true), params.getBoolean("SHUTTER_SPEED_LOCKED", true)))
        val taken = events[6].second
        assertEquals(listOf("cap-1", "wide", "back", "jpeg", 0.333, 200, 5600), listOf(taken.getString("CAPTURE_ID"), taken.getString("CAMERA_LENS"), taken.getString("CAMERA_POSITION"), taken.getString("IMAGE_FORMAT"), taken.getDouble("EXPOSURE_TIME"), taken.getInt("ISO"), taken.getInt("WB_TEMPERATURE")))
        // With wbTint null, the key is left out entirely rather than sent as 0.
        assertFalse(taken.containsKey("WB_TINT"))
        // A default of 0 could hide a missing key, so reading -7 shows that a set tint reaches the
        // last event, TAKE_PHOTO.
        assertEquals(-7, send(photo(NoFlash(), wbTint = -7)).last().second.getInt("WB_TINT", 0))
    }

    @Test
    fun modeParamsNameContrastAndLockWhatTheModeFixes() {
        // single fails unless a photo yields exactly one CAPTURE_MODE_PARAMS event.
        fun params(mode: ModeOption) = send(photo(mode)).single { it.first == "CAPTURE_MODE_PARAMS" }.second
        fun locks(mode: ModeOption) = params(mode).let { it.getBoolean("ISO_LOCKED") to it.getBoolean("SHUTTER_SPEED_LOCKED") }
        val noTtl = TtlInfo(emptyList<Any>(), 0f)
        // 0.0 and 2.0 have names, while 1.5 falls outside the named values and is sent as
        // "unknown".
        assertEquals(
            listOf("natural", "dramatic", "unknown"),
            listOf(0.0, 2.0, 1.5).map { params(SmartMode(Effect(it), Effect(0.0), noTtl)).getString("SMART_CONTRAST") },
        )
        // Each pair reads ISO locked, then shutter locked. The balanced mode fixes ISO only,
        // NoFlash with a shutter duration fixes the shutter only, and camera priority and manual
        // exposure fix both.
        assertEquals(true to false, locks(BalancedTtl(100, null, noTtl)))
        assertEquals(false to true, locks(NoFlash(null, Duration(8_000_000L shl 1))))
        assertEquals(true to true, locks(CameraPriority(100, Duration(8_000_000L shl 1), noTtl)))
        assertEquals(true to true, locks(ManualExposure(100, Duration(8_000_000L shl 1))))
    }

    @Test
    fun connectAndCameraStatesHaveFixedNamesAndOtherEventsThrow() {
        val connect = send(BluetoothConnect("SER", 7, "1.2", true, false, true, 0L)).single()
        assertEquals("BLUETOOTH_CONNECT", connect.first)
        val b = connect.second
        // SYSTEM_PAIRED is read with a default of true, so reading false shows the flag was sent
        // as given.
        assertEquals(listOf("SER", 7, "1.2", true, false, true), listOf(b.getString("SERIAL"), b.getInt("HARDWARE_IDENTIFIER"), b.getString("FIRMWARE"), b.getBoolean("INITIATED_BY_USER"), b.getBoolean("SYSTEM_PAIRED", true), b.getBoolean("APP_PAIRED")))
        assertEquals(
            listOf("PHOTO_SHARE_LIBRARY", "PHOTO_DELETE_LIBRARY", "PHOTO_SHOW_INFO"),
            listOf(CameraBusy.INSTANCE, CameraIdle.INSTANCE, CameraError.INSTANCE).map { send(it).single().first },
        )
        try {
            // An anonymous BaseEnum matches no case of the logger's when, which then throws
            // NoWhenBranchMatchedException.
            logger.onEvent(object : BaseEnum() {})
            // This AssertionError is not caught by the catch below, so the test fails if onEvent
            // returns normally.
            throw AssertionError("an unmapped event must not pass")
        } catch (expected: NoWhenBranchMatchedException) {
        }
    }
}
