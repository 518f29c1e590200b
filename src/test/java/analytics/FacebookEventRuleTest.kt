/*
 * Feeds FacebookEventLogger one event of each kind and reads back the debug lines it logs under
 * the FacebookAnalytics feature. Each line is turned into its event name and sorted parameter
 * keys. Comparing that whole list shows which events were sent, in which order, and that dropped
 * events left no line.
 */
package analytics

import app.logging.FeatureLogger
import app.logging.LogWriter
import camera.capture2.BackCamera
import camera.capture2.BluetoothConnect
import camera.capture2.BluetoothDisconnect
import camera.capture2.CameraBusy
import camera.capture2.CameraError
import camera.capture2.CameraIdle
import camera.capture2.DeviceInfo
import camera.capture2.JpegFormat
import camera.capture2.NoFlash
import camera.capture2.TakePhoto
import camera.capture2.WideLens
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.renrirel.analytics.implementation.FacebookAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timing.Duration

/**
 * What FacebookEventLogger sends, fewer events and fields than Firebase gets: a connect with only
 * HARDWARE_IDENTIFIER, FIRMWARE and DATE (no serial, no pairing flags), a photo as an empty
 * TAKE_PHOTO, CameraBusy as an empty PHOTO_SHARE_LIBRARY; a disconnect and the other camera states
 * are dropped. Read from the "NAME: params" debug line it writes for each event it sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FacebookEventRuleTest {

    private object Sink : LogWriter {
        val sent = mutableListOf<String>()
        override fun log(feature: features.Feature?, level: app.logging.LogLevel?, msg: (() -> Any?)?, throwable: Throwable?) {
            // The message is invoked only for lines of the FacebookAnalytics feature, whose text
            // is the "NAME: params" form that parse reads.
            if (feature === FacebookAnalytics.instance) sent += msg!!.invoke().toString()
        }
    }

    /** "NAME: Bundle[{K=V, …}]" as NAME and its sorted keys. */
    private fun parse(line: String): Pair<String, List<String>> {
        val name = line.substringBefore(": ")
        // The body is the text between the first "{" and the last "}". "TAKE_PHOTO: Bundle[{}]"
        // gives an empty body and no keys, while a body of "FIRMWARE=1.2, HARDWARE_IDENTIFIER=7"
        // gives FIRMWARE and HARDWARE_IDENTIFIER.
        val body = line.substringAfter("{").substringBeforeLast("}")
        // Sorting makes the check independent of the order in which the Bundle prints its keys.
        return name to (if (body.isEmpty()) emptyList() else body.split(", ").map { it.substringBefore("=") }.sorted())
    }

    @Test
    fun sendsAReducedSetAndDropsTheRest() {
        FeatureLogger.addLoggers(Sink)
        Sink.sent.clear()
        val app = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("t")
        // The SDK is given an id and token and initialised before a logger is created from it.
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        val logger = FacebookEventLogger(AppEventsLogger.newLogger(app))

        // A serial and three true flags are passed, so their absence from the sent keys shows they
        // were left out.
        logger.onEvent(BluetoothConnect("SER", 7, "1.2", true, true, true, 0L))
        logger.onEvent(BluetoothDisconnect("SER", 7, "1.2", true, 0L))
        logger.onEvent(
            TakePhoto("cap-1", NoFlash(), null, "brand", "model", listOf(DeviceInfo("Pro", "S1", 1.0, 5000)),
                WideLens.INSTANCE, BackCamera.INSTANCE, JpegFormat.INSTANCE, Duration(8_000_000L shl 1), 100, 5600, 3, true, "15", "1.0"),
        )
        logger.onEvent(CameraIdle.INSTANCE)
        logger.onEvent(CameraError.INSTANCE)
        logger.onEvent(CameraBusy.INSTANCE)

        // Six events give three entries: the disconnect and the idle and error states left no line
        // at all.
        assertEquals(
            listOf(
                "BLUETOOTH_CONNECT" to listOf("DATE", "FIRMWARE", "HARDWARE_IDENTIFIER"),
                "TAKE_PHOTO" to emptyList(),
                "PHOTO_SHARE_LIBRARY" to emptyList(),
            ),
            Sink.sent.map(::parse),
        )
        // The key list says nothing of values, so this confirms that the identifier and firmware
        // pass through unchanged.
        assertTrue(Sink.sent[0].contains("HARDWARE_IDENTIFIER=7") && Sink.sent[0].contains("FIRMWARE=1.2"))
    }
}
