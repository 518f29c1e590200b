package settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Combines a setting storing the value with a setting storing the {@link SettingMode}.
 * Assigning a value switches the mode to {@link SettingMode#Manual}. Switching to Manual
 * through {@code setMode} while in another mode first assigns the value supplied by
 * {@code valueCoercion}, if that value is non-null.
 */
public final class CombinedSetting implements Setting, ModeController {

    public final Setting valueSetting;
    public final Setting modeSetting;
    public final Function0 valueCoercion;

    public CombinedSetting(Setting valueSetting, Setting modeSetting, Function0 valueCoercion) {
        Intrinsics.checkNotNullParameter(valueSetting, "valueSetting");
        Intrinsics.checkNotNullParameter(modeSetting, "modeSetting");
        this.valueSetting = valueSetting;
        this.modeSetting = modeSetting;
        this.valueCoercion = valueCoercion;
    }

    @Override
    public final StateFlow getValue() {
        return valueSetting.getValue();
    }

    /**
     * Assigns a new value and sets the mode to {@link SettingMode#Manual}.
     */
    @Override
    public final void setValue(Object newValue) {
        Intrinsics.checkNotNullParameter(newValue, "value");
        // The mode is switched before the value is written, so observers of the value already see
        // Manual.
        modeSetting.setValue(SettingMode.Manual);
        valueSetting.setValue(newValue);
    }

    @Override
    public final StateFlow getMode() {
        return modeSetting.getValue();
    }

    @Override
    public final void setMode(SettingMode newMode) {
        Intrinsics.checkNotNullParameter(newMode, "mode");
        // Coercion runs only when leaving another mode, so re-selecting Manual keeps the current
        // value.
        if (newMode == SettingMode.Manual && modeSetting.getValue().getValue() != SettingMode.Manual) {
            // A null result means nothing is carried over and the value is left as it was.
            Object coercedValue = valueCoercion.invoke();
            if (coercedValue != null) {
                valueSetting.setValue(coercedValue);
            }
        }
        modeSetting.setValue(newMode);
    }
}
