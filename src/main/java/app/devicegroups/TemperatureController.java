/*
 * Kelvin temperature setting with a separate state. Values are read from and written to one
 * AggregateSetting, while the state comes from a StateAdapter built around a second
 * AggregateSetting. The FlashItem is held as a public field.
 */
package app.devicegroups;

import app.coroutine2.FlashItem;
import temperature.Kelvin;
import checks.Preconditions;
import kotlinx.coroutines.flow.StateFlow;
import settings.AggregateSetting;
import settings.Setting;
import settings.StateAdapter;
import settings.StateHolder;

// Temperature controller backed by a value source and a state
public final class TemperatureController implements Setting, StateHolder {
    public final FlashItem temperatureRange;
    public final AggregateSetting valueSource;
    public final StateAdapter stateHolder;

    public TemperatureController(AggregateSetting valueSource,
                                 AggregateSetting stateProvider,
                                 FlashItem temperatureRange) {

        this.temperatureRange = temperatureRange;
        this.valueSource = valueSource;
        // The adapter is created once here, so every getState call goes through the same
        // StateAdapter.
        this.stateHolder = new StateAdapter(stateProvider);
    }

    @Override
    public void setValue(Object o) {
        // Input that is not a Kelvin fails at this cast with ClassCastException; null survives the
        // cast and reaches the null check.
        Kelvin value = (Kelvin) o;
        Preconditions.checkNotNullParameter(value, "value");
        valueSource.setValue(value);
    }

    @Override
    public StateFlow getState() {
        return stateHolder.getState();
    }

    @Override
    public StateFlow getValue() {
        return valueSource.getValue();
    }
}
