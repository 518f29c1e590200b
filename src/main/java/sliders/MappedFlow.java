/*
 * Maps upstream values according to a variant number. Variant 4 is handled here and every other
 * variant goes to FlashStateHolder.
 */
package sliders;

import flow.FlashStateHolder;
import kotlinx.coroutines.flow.Flow;

/**
 * The capture controls view model's name for flow.FlashStateHolder: the upstream values mapped by
 * the given variant. Its variant 4 is its own: whether a setting's mode is manual, the checked
 * state of its auto toggle (the toggle sets Manual when checked, Auto when not).
 */
public class MappedFlow extends FlashStateHolder {

    public MappedFlow(Flow upstream, int variant) {
        super(upstream, variant);
    }

    @Override
    protected Object map(Object value) {
        // Example: a Manual mode gives TRUE and Auto gives FALSE. Any value other than Manual,
        // including null, gives FALSE.
        return this.variant == 4 ? Boolean.valueOf(value == settings.SettingMode.Manual) : super.map(value);
    }
}
