package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.render.RenderMode as PopupResult
import app.render.RenderHost
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.onboarding.ErrorState as OnboardingItem
import app.onboarding.OnboardingPage as Popup

class OnboardingManager(
    context: Context,
    val popupWindowManager: RenderHost,
    val contentProvider: NavigationEvent
) : ConfigCallback {
    val skipKey: String = "capture-onboarding-skipped"
    val preferences: SharedPreferences = context.getSharedPreferences("onboarding", 0)
    val mutex = Mutex()
    val events = MutableSharedFlow<OnboardingEvent>()

    suspend fun showStep(state: OnboardingItem) {
        val result = popupWindowManager.renderContent(OnboardingStep(this, state))
        // tryEmit on a shared flow with no buffer drops the event unless a collector is already
        // waiting; it never suspends here.
        events.tryEmit(OnboardingEvent(state, result))
        when (result) {
            // Dismissed or cancelled steps stay unmarked, so the next showSteps call offers them
            // again.
            PopupResult.Dismissed, PopupResult.Cancelled -> {}
            PopupResult.Completed -> markShown(state)
            // Skipping marks this step and sets the global skip flag, which suppresses all
            // remaining unforced steps.
            PopupResult.Skipped -> {
                markShown(state)
                preferences.edit { putBoolean(skipKey, true) }
            }
        }
    }

    fun markShown(state: OnboardingItem) {
        preferences.edit { putBoolean(shownKey(state), true) }
    }

    suspend fun showPopups(vararg array: OnboardingItem, b: Boolean = false) {
        // The mutex keeps concurrent showSteps calls from showing popups at once or repeating
        // steps.
        mutex.withLock {
            for (state in array) {
                // Unless forced, steps already shown or skipped altogether are not shown again.
                if (!b && (preferences.getBoolean(shownKey(state), false) || preferences.getBoolean(skipKey, false))) {
                    continue
                }
                showStep(state)
            }
        }
    }

    fun shownKey(state: OnboardingItem): String {
        // Throws ClassCastException when the item is not a Popup.
        return "shown_" + (state as Popup).className
    }
}
