/*
 * Calls one FlashSupportContinuation rule at a time through invoke with three arguments, the case
 * index picking the rule. It compares the results with expected values or with each other.
 */
package app.capture.controls2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.coroutine2.FlashMode;
import settings.SettingMode;
import ui.control.SettingState;
import org.junit.Test;

/**
 * The combine rules of FlashSupportContinuation that the capture controls show: the flash
 * configuration (case 0: active flash group, flash mode, white-balance control, in that order, a
 * new configuration when the mode changes); the focus-lock control (case 1: off when its enable
 * flag is off, or when unsupported while the focus state is EnabledState, no focus area); and the
 * ISO/shutter/white-balance control state (cases 2-4: available when supported, selected only when
 * also selected, auto badge only in Auto mode).
 */
public class ControlStateCombineRuleTest {

    private static Object combine(int caseIndex, Object a, Object b, Object c) {
        // A new instance per call; the first constructor argument and invoke's fourth are passed
        // as null.
        return new FlashSupportContinuation(null, caseIndex).invoke(a, b, c, null);
    }

    @Test
    public void flashConfigurationKeepsArgumentOrderAndChangesWithMode() {
        Object pro = combine(0, true, FlashMode.Pro, false);
        assertEquals(new CaptureConfiguration(true, FlashMode.Pro, false), pro);
        // Changing only the mode, or only the other two values, gives an unequal configuration.
        assertNotEquals(combine(0, true, FlashMode.Smart, false), pro);
        assertNotEquals(combine(0, false, FlashMode.Pro, true), pro);
    }

    @Test
    public void focusLockControlOffWhenLockOffOrUnsupportedWithoutFocusArea() {
        FocusAreaEvent area = new FocusAreaEvent(null, true);
        // The arguments are the focus state, the enable flag and the supported flag. The enable
        // flag off always gives false, and unsupported gives false only with EnabledState.
        assertEquals(false, combine(1, EnabledState.INSTANCE, false, true));
        assertEquals(false, combine(1, area, false, true));
        assertEquals(false, combine(1, EnabledState.INSTANCE, true, false));
        assertEquals(true, combine(1, area, true, false));
        assertEquals(true, combine(1, EnabledState.INSTANCE, true, true));
    }

    @Test
    public void settingControlSelectedOnlyWhenSupportedAndAutoOnlyInAutoMode() {
        for (int caseIndex = 2; caseIndex <= 4; caseIndex++) {
            String at = "case " + caseIndex;
            // The first field follows the third argument, the second is true only when the first
            // and third both are, and the fourth only in Auto mode. The third field and the 0 do
            // not change here.
            assertEquals(at, new SettingState(false, false, true, false, 0),
                    combine(caseIndex, true, SettingMode.Manual, false));
            assertEquals(at, new SettingState(true, true, true, true, 0),
                    combine(caseIndex, true, SettingMode.Auto, true));
            assertEquals(at, new SettingState(true, false, true, false, 0),
                    combine(caseIndex, false, SettingMode.Manual, true));
        }
    }
}
