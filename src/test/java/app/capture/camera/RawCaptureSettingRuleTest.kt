/*
 * Collects rawCaptureState in an unconfined coroutine under runBlocking, commits preference writes
 * with a yield after each, and compares everything collected. It then builds fresh stores on the
 * same preferences and reads only their first value.
 */
package app.capture.camera

import android.content.Context
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The RAW capture choice is kept in the preferences (RawCaptureStateStore.rawCaptureState, which
 * the capture session reads to add a RAW stream): never set reads as off; a write under the
 * store's preferenceKey (as the format button writes it) reaches the flow at once, writes to other
 * keys do not; a new store over the same preferences starts from the kept choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RawCaptureSettingRuleTest {

    @Test
    fun rawChoiceIsReadBackAndFollowedUnderItsKey() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // A preferences file used only by this test.
        val prefs = app.getSharedPreferences("raw_rule", Context.MODE_PRIVATE)
        val cameraManager = app.getSystemService(CameraManager::class.java)
        val store = RawCaptureStateStore(prefs, cameraManager)
        val seen = mutableListOf<Any?>()
        // Unconfined starts the collector at once on this thread, so the initial false is
        // collected before the next line.
        val job = launch(Dispatchers.Unconfined) { store.rawCaptureState.collect { seen += it } }
        yield()
        // A write under another key; the assertion below shows that it emits nothing.
        prefs.edit().putBoolean("other_setting", true).commit()
        yield()
        prefs.edit().putBoolean(store.preferenceKey, true).commit()
        yield()
        // Exactly the initial false and one true: no value for the other key and no repeat.
        assertEquals(listOf<Any?>(false, true), seen)
        // runBlocking waits for its children, so the collector must be cancelled for the test to
        // end.
        job.cancel()

        assertEquals(true, RawCaptureStateStore(prefs, cameraManager).rawCaptureState.first())
        // commit writes before returning, so the next store reads false.
        prefs.edit().putBoolean(store.preferenceKey, false).commit()
        assertEquals(false, RawCaptureStateStore(prefs, cameraManager).rawCaptureState.first())
    }
}
