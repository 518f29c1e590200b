/*
 * Builds CompositeAnalyticsListener from real Firebase and Facebook loggers under Robolectric. A
 * LogWriter registered with FeatureLogger records what each logger writes, so one CameraBusy event
 * can be checked to reach both, in order.
 */
package analytics

import actions.EventLogAction
import app.logging.FeatureLogger
import app.logging.LogWriter
import camera.capture2.CameraBusy
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.renrirel.analytics.implementation.FacebookAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's analytics listener (CompositeAnalyticsListener) hands each event to Firebase first and
 * then to Facebook: one event reaches both, each under its own name. Read from the loggers' debug
 * lines, as in FirebaseEventRuleTest and FacebookEventRuleTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsFanOutRuleTest {

    private object Sink : LogWriter {
        val sent = mutableListOf<String>()
        override fun log(feature: features.Feature?, level: app.logging.LogLevel?, msg: (() -> Any?)?, throwable: Throwable?) {
            // Firebase lines are recognised by their EventLogAction message and Facebook lines by
            // the FacebookAnalytics feature. For Facebook only the text before ":" is kept, so
            // both entries read as a service plus an event name.
            if (msg is EventLogAction) sent += "firebase " + msg.eventName
            else if (feature === FacebookAnalytics.instance) sent += "facebook " + msg!!.invoke().toString().substringBefore(":")
        }
    }

    @Test
    fun oneEventReachesFirebaseThenFacebook() {
        FeatureLogger.addLoggers(Sink)
        // Sink is a single object shared across tests, so its old entries are cleared before the
        // event is sent.
        Sink.sent.clear()
        val app = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("t")
        // The SDK is given an application id and client token and initialised before
        // AppEventsLogger.newLogger is called.
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        val listener = CompositeAnalyticsListener(
            FirebaseEventLogger(FirebaseAnalytics.getInstance(app)), FacebookEventLogger(AppEventsLogger.newLogger(app)))

        listener.onEvent(CameraBusy.INSTANCE)
        // List equality checks order too, so Firebase must log before Facebook.
        assertEquals(listOf("firebase PHOTO_SHARE_LIBRARY", "facebook PHOTO_SHARE_LIBRARY"), Sink.sent)
    }
}
