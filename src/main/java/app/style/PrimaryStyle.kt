/*
 * Converts the shared primary-style duration from SliderConstants into milliseconds each time it
 * is called.
 */
package app.style

import app.control.SliderConstants

/** The primary style's timing: how long a tap-set state is held before the controls return to their enabled state. */
object PrimaryStyle {
    fun delayMillis(): Long = SliderConstants.primaryStyle.toMillis()
}
