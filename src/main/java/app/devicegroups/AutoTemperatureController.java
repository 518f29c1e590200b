/*
 * Exposes one CombinedSetting both as a Kelvin-valued setting and as a mode controller. Value
 * reads and writes and mode reads and writes all reach the same object, because the constructor
 * stores its single CombinedSetting argument in both modeSource and modeTarget.
 */
package app.devicegroups;

import app.coroutine2.FlashItem;
import app.collections.ComparableList;
import temperature.Kelvin;
import checks.Preconditions;
import kotlinx.coroutines.flow.StateFlow;
import settings.CombinedSetting;
import settings.ModeController;
import settings.Setting;
import settings.SettingMode;

// Temperature controller with a selectable mode
public final class AutoTemperatureController implements Setting,ModeController {
    public final FlashItem temperatureRange;
    public final ComparableList stepRange;
    public final CombinedSetting modeSource;
    public final CombinedSetting modeTarget;

    public AutoTemperatureController(
            CombinedSetting modeSource,
            FlashItem flashItem,
            ComparableList stepRange) {
        this.temperatureRange = flashItem;
        this.stepRange = stepRange;
        this.modeSource = modeSource;
        // modeTarget and modeSource are the same object, so a setMode call and a setValue call
        // change one setting.
        this.modeTarget = modeSource;
    }

    @Override
    public void setValue(Object o) {
        // A value that is not a Kelvin fails this cast with ClassCastException before the null
        // check runs; a null passes the cast and goes to the check.
        Kelvin value = (Kelvin) o;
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
    public StateFlow getValue() {
        return modeSource.getValue();
    }

}
