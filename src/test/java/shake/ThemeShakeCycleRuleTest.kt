/*
 * Backs a real ThemeManager with a dynamic proxy that implements both SharedPreferences and its
 * editor over a plain map. The test takes the shake callback that ThemeChangingShakeListener
 * installs on its detector and invokes it directly, so no sensor is involved. Stored values are
 * set by hand between calls to reach the wrap-around and unknown-id cases.
 */
package shake

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.renrirel.capture.R
import com.renrirel.capture.ui.theme.ThemeChangingShakeListener
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The theme-by-shake rule: a completed shake stores the theme after the current one in "theme_id"
 * (Green when none is stored, wrapping from the last to the first, an unknown id moving to the
 * first) and sends ShakeDefaults on the theme channel, on which the activity recreates itself.
 */
class ThemeShakeCycleRuleTest {

    private val stored = HashMap<Any?, Any?>()

    /** SharedPreferences and its editor over [stored], with just the calls the theme code makes. */
    private val prefs = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(SharedPreferences::class.java, SharedPreferences.Editor::class.java),
    ) { self, m, a ->
        when (m.name) {
            "getInt" -> stored.getOrDefault(a[0], a[1])
            "edit" -> self
            "putInt" -> self.also { stored[a[0]] = a[1] }
            "apply" -> null
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SharedPreferences

    private val owner = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread check, so the owner can be used from
        // the plain JUnit thread.
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun shakeStoresNextThemeWrapsAndTellsTheActivity() {
        val themes = ThemeManager(prefs)
        val shake = ThemeChangingShakeListener(owner, null, null, themes).shakeDetector.callback

        assertEquals(R.style.AppTheme_Green, themes.currentThemeId())
        shake.invoke()
        assertEquals(R.style.AppTheme_Purple, stored["theme_id"])
        assertEquals(R.style.AppTheme_Purple, themes.currentThemeId())
        assertSame(ShakeDefaults.INSTANCE, (themes.themeEvents as ReceiveChannel<*>).tryReceive().getOrNull())

        stored["theme_id"] = R.style.AppTheme_White
        shake.invoke()
        assertEquals(R.style.AppTheme_Green, stored["theme_id"])

        stored["theme_id"] = -7
        shake.invoke()
        assertEquals(R.style.AppTheme_Green, stored["theme_id"])
    }
}
