/*
 * Adds no members; the checked live data goes straight to ToggleControlModel's constructor.
 */
package ui.control;

import androidx.lifecycle.MutableLiveData;

/**
 * The capture controls view model's name for ToggleControlModel: a control's auto toggle.
 */
public class SliderModel extends ToggleControlModel {

    public SliderModel(MutableLiveData checked) {
        super(checked);
    }
}
