package controls;

import androidx.lifecycle.LiveData;

/**
 * What the controls fragment binds to a ControlSlider; widgets.CameraViewModel implements it.
 */
public interface SliderModel {

    /** True when the slider has an off position below its range. */
    boolean hasOffState();

    /** The drawable resource of the slider's track. */
    int getTrack();

    /** The slider's maximum position. */
    LiveData getIntensity();

    /** The label shown at the maximum. */
    LiveData getRange();

    /** The label shown at the minimum. */
    LiveData getHue();

    /** The label shown at the off position. */
    LiveData getSliderHint();

    /** The slider's current value. */
    LiveData getTitle();

    /** The listener the slider calls when the user moves it. */
    LiveData getState();
}
