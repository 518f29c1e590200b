/*
 * Picks, for each white balance mode, which flow feeds the collector. invoke receives the
 * collector, the current mode and a continuation, and forwards every value of the chosen flow. It
 * reads owner's fields at each call, so it uses the flows owner holds at that moment.
 */
package exposure;

import app.exposure.RangeFlowCombiner;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import settings.SettingMode;

/**
 * Transform of the white balance mode flow: in Manual it emits the stored white balance clamped
 * into the camera's kelvin and tint ranges, otherwise the camera's auto white balance.
 */
public final class OperationFactory implements Function3 {
    public final WhiteBalanceControl owner;
    public final int variant;

    public OperationFactory(Continuation continuation, WhiteBalanceControl owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object collector, Object mode, Object continuation) {
        Flow flow;
        // The mode is compared by identity with the enum constant, so any other mode, null
        // included, takes the auto branch.
        if (mode == SettingMode.Manual) {
            flow = FlowKt.combine(this.owner.wbSetting.getValue(), this.owner.minKelvin, this.owner.maxKelvin, new RangeFlowCombiner(null, 2));
        } else {
            flow = this.owner.autoWb.resultFlow;
        }
        return FlowKt.emitAll((FlowCollector) collector, flow, (Continuation) continuation);
    }
}
