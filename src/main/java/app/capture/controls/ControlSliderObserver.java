/*
 * Copies one observed value into a ControlSlider, with the kind fixed at construction choosing the
 * property it sets. Kind 0 sets the maximum, kinds 1 to 3 set the max, min and off labels, kind 4
 * sets the current value, and every other kind sets the change listener. Each kind expects a
 * different obj type, and the casts fail if a source of the wrong type is paired with it.
 */
package app.capture.controls;

import androidx.lifecycle.Observer;

import checks.Preconditions;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.view.ControlSlider;
import app.ui.EmptyValue;
import app.ui.IntValue;
import app.ui.SettingBase;
import kotlin.jvm.functions.Function2;

public final class ControlSliderObserver implements Observer {
    public final int          kind;
    public final ControlSlider slider;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ControlSlider slider = this.slider;
                Integer integer = (Integer) obj;
                int requestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(slider, "$this_bind");
                Preconditions.checkExpressionValueIsNotNull(integer, "it");
                // The Integer is unboxed here, so a null maximum throws.
                slider.setMax(integer);
                return;
            }
            case 1: {
                ControlSlider slider = this.slider;
                String s = (String) obj;
                int requestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(slider, "$this_bind");
                // The label strings are passed through as observed, without a null check.
                slider.setMaxLabel(s);
                return;
            }
            case 2: {
                ControlSlider slider = this.slider;
                String s = (String) obj;
                int requestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(slider, "$this_bind");
                slider.setMinLabel(s);
                return;
            }
            case 3: {
                ControlSlider slider = this.slider;
                String s = (String) obj;
                int requestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(slider, "$this_bind");
                slider.setOffLabel(s);
                return;
            }
            case 4: {
                ControlSlider slider = this.slider;
                SettingBase value = (SettingBase) obj;
                int requestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(slider, "$this_bind");
                Preconditions.checkExpressionValueIsNotNull(value, "it");
                boolean isEmpty = value instanceof EmptyValue;
                // An empty value is only allowed on a slider that has an off state.
                if (!isEmpty || slider.hasOffState) {
                    // An empty value becomes -1 on the slider, and an IntValue passes its own
                    // value. Any other SettingBase subtype falls through and changes nothing.
                    if (isEmpty) {
                        slider.updateValue(-1, false, true, true);
                    }
                    else if (value instanceof IntValue) {
                        IntValue intValue = (IntValue) value;
                        slider.updateValue(intValue.value, false, true, true);
                    }
                    return;
                }
                // This throw is reached only when the value is empty and the slider has no off
                // state.
                String message = "Check failed.";
                throw new IllegalStateException(message.toString());
            }
            default: {
                ControlSlider slider = this.slider;
                // The observed value is a two-argument function, installed as is as the slider's
                // change listener.
                Function2 listener = (Function2) obj;
                int requestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(slider, "$this_bind");
                slider.setOnChangeListener(listener);
                return;
            }
        }
    }

    /**
     * The same slider may back several instances, one per property kind.
     */
    public ControlSliderObserver(ControlSlider slider, int kind) {
        this.kind = kind;
        this.slider = slider;
    }

}
