/*
 * Adapts a slider model to controls.SliderModel. Subclasses supply eight abstract getters, and the
 * final overrides route each SliderModel getter to one of them: getTitle to getSetting, getState
 * to getValue, getSliderHint to getAvailableState, and hasOffState to isAuto. The four non-final
 * getters offer further names for valueState, maxLabel, minLabel and trackDrawable. Nothing is
 * stored, so every call returns whatever the subclass returns at that moment.
 */
package widgets;

import androidx.lifecycle.LiveData;

/**
 * Model of one control slider: the value, range, labels, change listener and track that the
 * capture controls bind to a ControlSlider.
 */
public abstract class CameraViewModel implements controls.SliderModel {

    /**
     * The slider's current value, an IntValue, or EmptyValue for the off position.
     */
    public abstract LiveData getSetting();

    /**
     * The listener the slider calls when the user moves it.
     */
    public abstract LiveData getValue();

    /**
     * True when the slider has an off position below its range.
     */
    public abstract boolean isAuto();

    /**
     * The label shown at the off position.
     */
    public abstract LiveData getAvailableState();

    /**
     * The slider's maximum position.
     */
    public abstract LiveData valueState();

    /**
     * The label shown at the maximum.
     */
    public abstract LiveData maxLabel();

    /**
     * The label shown at the minimum.
     */
    public abstract LiveData minLabel();

    /**
     * The drawable resource of the slider's track.
     */
    public abstract int trackDrawable();

    /**
     * Final, so a subclass changes this answer only through isAuto.
     */
    @Override
    public final boolean hasOffState() {
        return isAuto();
    }

    @Override
    public final int getTrack() {
        return trackDrawable();
    }

    @Override
    public final LiveData getIntensity() {
        // getIntensity and getLabelFlow both return valueState. When valueState hands out one
        // object, both names give that same LiveData.
        return valueState();
    }

    @Override
    public final LiveData getRange() {
        // getRange and getSelectedState both return maxLabel. getHue and getAutoState both return
        // minLabel.
        return maxLabel();
    }

    @Override
    public final LiveData getHue() {
        return minLabel();
    }

    @Override
    public final LiveData getSliderHint() {
        return getAvailableState();
    }

    @Override
    public final LiveData getTitle() {
        return getSetting();
    }

    @Override
    public final LiveData getState() {
        return getValue();
    }

    /**
     * SliderConfiguration's name for valueState.
     */
    public LiveData getLabelFlow() {
        // Not final, unlike the SliderModel overrides, so a subclass may point this name somewhere
        // other than valueState.
        return valueState();
    }

    /**
     * SliderConfiguration's name for maxLabel.
     */
    public LiveData getSelectedState() {
        return maxLabel();
    }

    /**
     * SliderConfiguration's name for minLabel.
     */
    public LiveData getAutoState() {
        return minLabel();
    }

    /**
     * SliderConfiguration's name for trackDrawable.
     */
    public int getTrackDrawable() {
        return trackDrawable();
    }
}
