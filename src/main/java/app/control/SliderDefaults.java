/*
 * Provides one shared ControlSliderBase instance through INSTANCE, with no state of its own.
 */
package app.control;

public final class SliderDefaults extends ControlSliderBase {
    public static final SliderDefaults INSTANCE = new SliderDefaults();
}
