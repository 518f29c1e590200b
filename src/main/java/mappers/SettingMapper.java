/*
 * Wraps a numeric slider position in an IntValue; intValue truncates non-integer numbers, so 2.7
 * gives 2.
 */
package mappers;

import app.ui.IntValue;
import kotlin.jvm.functions.Function1;

/**
 * Turns a slider's position (an index into its range) into the slider value it shows.
 */
public final class SettingMapper implements Function1 {

    @Override
    public Object invoke(Object position) {
        return new IntValue(((Number) position).intValue());
    }
}
