package app.control

/**
 * The state a focus request is in (SliderDefaults at rest, TrackLayout requested, ThumbState
 * settled), as FocusScroller holds it.
 */
typealias UiState = ControlSliderBase
