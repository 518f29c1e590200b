package com.renrirel.capture.calibration.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renrirel.capture.R
import com.renrirel.capture.core.incompatible.IncompatibleDeviceViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import factories.ViewModelFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The incompatible-device screen: its text names the support address, the contact button opens a
 * chooser for a mail to that address naming this phone, and back closes the screen's activity.
 * (The application graph is not in the build: the test's injector sets the view model factory
 * as the graph would.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IncompatibleDeviceSupportMailRuleTest.App::class)
class IncompatibleDeviceSupportMailRuleTest {

    class App : android.app.Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> {
            (it as IncompatibleDeviceFragment).viewModelFactory = ViewModelFactory { IncompatibleDeviceViewModel() }
        }
    }

    @Test
    fun contactOpensASupportMailAndBackClosesTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme_Green)
        val fragment = IncompatibleDeviceFragment()
        // On the back stack, so that back would only take the screen away were it not for its own rule.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        val address = activity.getString(R.string.support_email)
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.subtitle)!!.text.contains(address))

        fragment.requireView().findViewById<View>(R.id.btn_contact)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        assertArrayEquals(arrayOf(address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(IncompatibleDeviceViewModel().deviceName))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
