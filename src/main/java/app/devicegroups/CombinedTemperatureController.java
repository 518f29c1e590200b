/*
 * Temperature controller over two collaborators: one CombinedSetting serves both ScaledIndex
 * values and modes, and a StateAdapter built around the AggregateSetting supplies the state flow.
 * Reads return the underlying StateFlows directly, and writes pass through a null check before
 * being forwarded. The FlashItem and TemperatureRange arguments are kept as public fields.
 */
package app.devicegroups;

import app.coroutine2.FlashItem;
import values.ScaledIndex;
import checks.Preconditions;
import kotlinx.coroutines.flow.StateFlow;
import settings.AggregateSetting;
import settings.CombinedSetting;
import settings.ModeController;
import settings.Setting;
import settings.SettingMode;
import settings.StateAdapter;
import settings.StateHolder;

// Temperature controller combining value, mode and state settings
public final class CombinedTemperatureController implements Setting,ModeController, StateHolder {
    public final FlashItem temperatureRange;
    public final TemperatureRange temperatureStepper;
    public final CombinedSetting modeSource;
    public final CombinedSetting modeTarget;
    public final StateAdapter stateHolder;

    public CombinedTemperatureController(
            CombinedSetting modeSource,
            AggregateSetting stateProvider,
            FlashItem flashItem,
            TemperatureRange temperatureRange) {
        this.temperatureRange = flashItem;
        this.temperatureStepper = temperatureRange;
        this.modeSource = modeSource;
        // modeTarget is the same object as modeSource, so mode and value calls reach one setting.
        this.modeTarget = modeSource;
        // Each controller makes its own StateAdapter here, and getState asks this adapter rather
        // than stateProvider.
        this.stateHolder = new StateAdapter(stateProvider);
    }

    @Override
    public void setValue(Object o) {
        // Anything but a ScaledIndex fails here with ClassCastException; null passes the cast and
        // goes to the null check.
        ScaledIndex value = (ScaledIndex) o;
        Preconditions.checkNotNullParameter(value, "value");
        modeSource.setValue(value);
    }

    @Override
    public StateFlow getMode() {
        return modeTarget.getMode();
    }

    @Override
    public void setMode(SettingMode mode) {
        Preconditions.checkNotNullParameter(mode, "mode");
        modeTarget.setMode(mode);
    }

    @Override
    public StateFlow getState() {
        return stateHolder.getState();
    }

    @Override
    public StateFlow getValue() {
        return modeSource.getValue();
    }
}
