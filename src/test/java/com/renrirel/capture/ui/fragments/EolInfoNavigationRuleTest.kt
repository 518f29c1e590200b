package com.renrirel.capture.ui.fragments

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.renrirel.capture.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The end-of-life notice, reached through the navigation graph's action_to_eolInfo: its web button
 * opens the product page and goes back, its close button only goes back. (The graph's start, the
 * capture screen, is not in the build yet, so the notice itself stands first on the back stack; nor is the
 * application graph, and the notice injects nothing.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EolInfoNavigationRuleTest.App::class)
class EolInfoNavigationRuleTest {

    class App : android.app.Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { }
    }

    @Test
    fun webButtonOpensThePageAndGoesBackCloseOnlyGoesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme_Green)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.eolInfoFragment) }

        fun click(button: Int) {
            host.childFragmentManager.executePendingTransactions()
            val shown = host.childFragmentManager.fragments.last()
            shown.requireView().findViewById<View>(button)!!.performClick()
            host.childFragmentManager.executePendingTransactions()
        }

        nav.navigate(R.id.action_to_eolInfo)
        assertEquals(2, nav.currentBackStack.value.count { it.destination.id == R.id.eolInfoFragment })
        click(R.id.eolViewOnWeb)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(1, nav.currentBackStack.value.count { it.destination.id == R.id.eolInfoFragment })

        nav.navigate(R.id.action_to_eolInfo)
        click(R.id.eolClose)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(1, nav.currentBackStack.value.count { it.destination.id == R.id.eolInfoFragment })
    }
}
