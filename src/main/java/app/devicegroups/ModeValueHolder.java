/*
 * Adapts a ValueSink into a Setting: reads come from a StateFlow built in the given scope, and
 * writes go back to the sink. The variant chosen at construction decides which FlashStateHolder
 * wraps the sink's value flow and how setValue converts its argument. Variant 0 forwards values as
 * they are, and the other variants turn a PowerState into a boolean. Because reads come from the
 * derived flow, readers see a write only through the sink's own value flow.
 */
package app.devicegroups;

import flows.FlowUtils;
import kotlinx.coroutines.CoroutineScope;
import values.NameSetter;
import values.ValueSink;
import flow.FlashStateHolder;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;
import settings.PowerState;
import settings.Setting;
import sharing.SharingStarts;

public final class ModeValueHolder implements Setting {
    public final StateFlow stateFlow;
    public final ValueSink modeSource;
    public final int variant;

    public ModeValueHolder(ValueSink modeSource, CoroutineScope scope, Object initialValue, int variant) {
        this.variant = variant;
        // Variant 1 wraps with 28, variant 2 with 29, and every other variant, 0 included, with
        // 27; variant 5, for example, takes the 27 branch.
        if (variant != 1) {
            if (variant != 2) {
                this.modeSource = modeSource;
                Flow value = modeSource.getValue();
                // initialValue is handed to stateIn as the starting value, alongside the scope and
                // SharingStarts.DEFAULT.
                this.stateFlow = (StateFlow) FlowUtils.stateIn(new FlashStateHolder(value, 27), scope, SharingStarts.DEFAULT, initialValue);
                return;
            }
            this.modeSource = modeSource;
            Flow value = modeSource.getValue();
            this.stateFlow = (StateFlow) FlowUtils.stateIn(new FlashStateHolder(value, 29), scope, SharingStarts.DEFAULT, initialValue);
            return;
        }
        this.modeSource = modeSource;
        Flow value = modeSource.getValue();
        this.stateFlow = (StateFlow) FlowUtils.stateIn(new FlashStateHolder(value, 28), scope, SharingStarts.DEFAULT, initialValue);
    }

    @Override
    public StateFlow getValue() {
        // Every branch returns the same stateFlow, so the variant has no effect on reads.
        switch (this.variant) {
            case 0: return this.stateFlow;
            case 1: return this.stateFlow;
            default: return this.stateFlow;
        }
    }

    @Override
    public void setValue(Object o) {
        // setValue splits the variants differently from the constructor: 0 passes the value
        // through, while 1, 2 and any other number take the PowerState path.
        switch (this.variant) {
            case 0:
                // Passes the value through unchanged
                ((NameSetter) modeSource).setValue(o);
                break;
            case 1:
                // Stores whether the power state is On
                ((NameSetter) modeSource).setValue((PowerState) o == PowerState.On);
                break;
            default:
                ((NameSetter) modeSource).setValue((PowerState) o == PowerState.On);
        }
    }
}
