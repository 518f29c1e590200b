/*
 * Gives another name to SliderConfiguration for the sliders of camera settings.
 */
package sliders;

import app.capture.controls3.SliderConfiguration;
import kotlinx.coroutines.flow.Flow;

/**
 * The capture controls view model's name for SliderConfiguration: the slider of a camera setting
 * (0 ISO, 1 shutter speed, 2 colour temperature, 3 tint).
 */
public class SettingAdjuster extends SliderConfiguration {

    /**
     * The slider flow and the kind are passed to the superclass without change.
     */
    public SettingAdjuster(Flow sliderFlow, int kind) {
        super(sliderFlow, kind);
    }
}
