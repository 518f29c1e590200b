/*
 * Clears metering, then posts SliderDefaults.INSTANCE as the owner's state.
 */
package app.control

internal suspend fun resetStateCoroutine(
    source: FocusScroller
): Unit {
    // reset metering
    source.focusControl.resetMetering()
    // reset state
    source.postState(SliderDefaults.INSTANCE)
}
