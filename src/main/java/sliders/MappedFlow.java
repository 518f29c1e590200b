package sliders;

import flow.FlashStateHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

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
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (this.variant != 4) {
            return super.collect(collector, continuation);
        }
        Object result = this.upstream.collect(
                (value, next) -> collector.emit(Boolean.valueOf(value == settings.SettingMode.Manual), next),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
