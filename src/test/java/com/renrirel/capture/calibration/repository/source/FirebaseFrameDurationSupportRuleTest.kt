package com.renrirel.capture.calibration.repository.source

import app.camera2.AnyDurationSupported
import app.camera2.FixedDurationSupported
import app.camera2.NoDurationSupported
import app.camera2.SpecificDurationsSupported
import com.renrirel.capture.calibration.repository.source.FirebaseFrameDurationSupportType.AnyDuration
import com.renrirel.capture.calibration.repository.source.FirebaseFrameDurationSupportType.FixedDuration
import com.renrirel.capture.calibration.repository.source.FirebaseFrameDurationSupportType.NotSupported
import com.renrirel.capture.calibration.repository.source.FirebaseFrameDurationSupportType.SpecificDurations
import config.ConfigSelector.nanoseconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * A camera's frame duration support as the device's cloud record stores it
 * (FirebaseDeviceCharacteristics.toDeviceCharacteristics, used for each camera of the record): a
 * camera lacking its rate, stability or support is dropped (null); a fixed duration needs both
 * its frame overhead and timestamp delay, specific durations need the delay and the list, any
 * duration needs the delay; a missing framesToSkip counts as 0; NotSupported, a missing type or a
 * missing needed field give no duration support.
 */
class FirebaseFrameDurationSupportRuleTest {

    private fun convert(support: FirebaseFrameDurationSupport?, frameRate: Int? = 30) =
        FirebaseDeviceCharacteristics(frameRate, true, support).toDeviceCharacteristics()?.frameDurationSupport

    @Test
    fun eachTypeNeedsItsFieldsElseNoSupport() {
        assertEquals(
            FixedDurationSupported(nanoseconds(400_000), nanoseconds(5_000), 0),
            convert(FirebaseFrameDurationSupport(FixedDuration, frameTimestampDelayNs = 5_000, frameOverheadNs = 400_000)),
        )
        assertEquals(
            SpecificDurationsSupported(listOf(nanoseconds(33_333_333), nanoseconds(16_666_666)), nanoseconds(7_000), 2),
            convert(FirebaseFrameDurationSupport(SpecificDurations, 7_000, listOf(33_333_333L, 16_666_666L), framesToSkip = 2)),
        )
        assertEquals(AnyDurationSupported(nanoseconds(6_000), 1),
            convert(FirebaseFrameDurationSupport(AnyDuration, 6_000, framesToSkip = 1)))

        val none = NoDurationSupported.instance
        assertSame(none, convert(FirebaseFrameDurationSupport(FixedDuration, frameTimestampDelayNs = 5_000)))
        assertSame(none, convert(FirebaseFrameDurationSupport(SpecificDurations, frameTimestampDelayNs = 5_000)))
        assertSame(none, convert(FirebaseFrameDurationSupport(AnyDuration)))
        assertSame(none, convert(FirebaseFrameDurationSupport(NotSupported, 5_000, frameOverheadNs = 400_000)))
        assertSame(none, convert(FirebaseFrameDurationSupport(null, 5_000)))
    }

    @Test
    fun aCameraWithAMissingFieldIsDropped() {
        assertNull(convert(FirebaseFrameDurationSupport(AnyDuration, 6_000), frameRate = null))
        assertNull(FirebaseDeviceCharacteristics(30, null, FirebaseFrameDurationSupport(AnyDuration, 6_000)).toDeviceCharacteristics())
        assertNull(FirebaseDeviceCharacteristics(30, true, null).toDeviceCharacteristics())
    }
}
