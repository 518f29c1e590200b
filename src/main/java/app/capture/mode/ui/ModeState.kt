package app.capture.mode.ui

/** A capture mode's 1-based [index] and whether it is enabled, as StateMapper's modeState builds it. */
class ModeState(val index: Int, val isEnabled: Boolean)
