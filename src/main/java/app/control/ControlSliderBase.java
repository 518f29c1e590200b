package app.control;

/**
 * Base of the states a focus request can be in: at rest (SliderDefaults), tracking a position
 * (TrackLayout) or settled on a thumb (ThumbState).
 */
public abstract sealed class ControlSliderBase permits SliderDefaults, TrackLayout, ThumbState {
}
