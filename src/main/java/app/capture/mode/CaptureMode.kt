package app.capture.mode

/** The three capture modes StateMapper's modeState maps to the indexes 1, 2 and 3. */
enum class CaptureMode {
    Primary,
    Secondary,
    Tertiary,
}
