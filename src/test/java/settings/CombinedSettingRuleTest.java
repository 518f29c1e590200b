/*
 * Wires a CombinedSetting to two LoggedSettings that share one log, so the order of writes across
 * the value and mode parts can be read from it. The coercion reads from a one-element array that
 * the test changes between steps. The log is cleared before each step, and mode.state is set
 * directly wherever a mode change must stay out of the log.
 */
package settings;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;

/**
 * How a CombinedSetting writes through its value and mode parts: setting a value first switches
 * the mode to Manual, then writes the value; switching to Manual from another mode first writes
 * the coerced value (unless the coercion gives null); re-selecting Manual or leaving it writes only
 * the mode.
 */
public class CombinedSettingRuleTest {

    /** A part that logs each write, named, in one shared log. */
    private static final class LoggedSetting implements Setting {
        final String name;
        final List<String> log;
        final MutableStateFlow state;
        LoggedSetting(String name, List<String> log, Object initial) {
            this.name = name;
            this.log = log;
            this.state = StateFlowKt.MutableStateFlow(initial);
        }
        @Override public StateFlow getValue() { return state; }
        /**
         * Logs the write as name=value before storing it, so the log shows the order in which
         * writes were made.
         */
        @Override public void setValue(Object v) { log.add(name + "=" + v); state.setValue(v); }
    }

    @Test
    public void aValueSwitchesToManualFirstAndEnteringManualCarriesTheCoercedValue() {
        List<String> log = new ArrayList<>();
        LoggedSetting value = new LoggedSetting("value", log, 50);
        LoggedSetting mode = new LoggedSetting("mode", log, SettingMode.Auto);
        // A one-element array lets the lambda read whatever the test puts in it later. It starts
        // at 70, unlike the value part's 50, so the log shows which number was written.
        Object[] coerced = {70};
        CombinedSetting combined = new CombinedSetting(value, mode, () -> coerced[0]);

        combined.setMode(SettingMode.Manual);
        assertEquals(Arrays.asList("value=70", "mode=Manual"), log);

        log.clear();
        combined.setMode(SettingMode.Manual);
        combined.setMode(SettingMode.Auto);
        assertEquals(Arrays.asList("mode=Manual", "mode=Auto"), log);

        log.clear();
        coerced[0] = null;
        combined.setMode(SettingMode.Manual);
        assertEquals(Arrays.asList("mode=Manual"), log);
        // Re-entering Manual with a null coercion left the value part untouched, so it still holds
        // the 70 written by the first switch.
        assertEquals(70, combined.getValue().getValue());

        log.clear();
        mode.state.setValue(SettingMode.Auto);
        combined.setValue(30);
        assertEquals(Arrays.asList("mode=Manual", "value=30"), log);
        assertEquals(SettingMode.Manual, combined.getMode().getValue());
        assertEquals(30, combined.getValue().getValue());
    }
}
