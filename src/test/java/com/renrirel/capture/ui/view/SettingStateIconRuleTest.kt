/*
 * Reuses one SettingStateImageView across four states through a local function. The function
 * assigns the state and reads the drawable state straight away, with no layout or draw pass. Each
 * case reduces to two flags: whether state_activated is present and whether state_auto is present.
 */
package com.renrirel.capture.ui.view

import com.renrirel.capture.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.control.SettingState

/**
 * How a settings row's icon shows its SettingState (SettingStateImageView, as the row binding's
 * observer sets it): each new state refreshes the drawable state at once, which carries
 * state_activated exactly when the setting is activated and state_auto exactly when it is in auto;
 * availability and selection add neither.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingStateIconRuleTest {

    @Test
    fun drawableStateFollowsActivatedAndAuto() {
        val icon = SettingStateImageView(RuntimeEnvironment.getApplication(), null)
        fun shown(available: Boolean, selected: Boolean, activated: Boolean, auto: Boolean): List<Boolean> {
            icon.state = SettingState(available, selected, activated, auto, 0)
            val states = icon.drawableState.toList()
            return listOf(R.attr.state_activated in states, R.attr.state_auto in states)
        }
        // The first two cases turn on only activated, then only auto, so each flag is checked
        // alone. The last two hold available and selected on while activated and auto flip
        // together.
        assertEquals(listOf(true, false), shown(false, false, true, false))
        assertEquals(listOf(false, true), shown(false, false, false, true))
        assertEquals(listOf(true, true), shown(true, true, true, true))
        assertEquals(listOf(false, false), shown(true, true, false, false))
    }
}
