/*
 * Starts disabled (false is passed to OnBackPressedCallback), so it takes back presses only after
 * something enables it.
 */
package app.render

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback of the coach-mark host: while enabled, a back press runs onBack (set by the
 * render in progress to cancel it).
 */
class RenderBackCallback : OnBackPressedCallback(false) {
    /**
     * Defaults to a no-op, so an enabled callback with no render attached just swallows the press.
     */
    var onBack: () -> Unit = {}

    override fun handleOnBackPressed() {
        onBack()
    }
}
