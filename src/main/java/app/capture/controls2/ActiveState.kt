package app.capture.controls2

/**
 * The name BatchDispatcher uses for [CaptureState], the session state that holds the capture
 * settings list. It is the only [SessionState] with a list; SettingsListObserver tests the same
 * state (`instanceof CaptureState`) before it hands that list to the settings adapter.
 */
typealias ActiveState = CaptureState
