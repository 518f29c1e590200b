package sliders;

import flow.FlashStateHolder;
import kotlinx.coroutines.flow.Flow;

/**
 * The capture controls view model's name for flow.FlashStateHolder: the upstream values mapped by
 * the given variant.
 */
public class MappedFlow extends FlashStateHolder {

    public MappedFlow(Flow upstream, int variant) {
        super(upstream, variant);
    }
}
