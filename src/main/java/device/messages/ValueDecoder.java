/*
 * Deferred decoder run through Function0.invoke. It reads one value from payload with
 * ConfigSelector.readValue and, depending on kind, returns that value raw or maps it to a
 * BatteryType, BrightnessLevel or PowerModeKind constant.
 */
package device.messages;

import config.ConfigSelector;
import kotlin.jvm.functions.Function0;
import buffer.ByteReader;
import kotlin.jvm.internal.Lambda;

public final class ValueDecoder extends Lambda implements Function0 {
    public final int kind;
    public final ByteReader payload;

    @Override
    public Object invoke() {
        // Each call reads from payload again, so invoking twice decodes from wherever the reader
        // then stands.
        switch (this.kind) {
            case 0: {
                var value = ConfigSelector.readValue(this.payload);
                return value;
            }
            // Scans the constants in declaration order and returns the first whose code equals the
            // value, or null when none matches.
            case 1: {
                var selector = ConfigSelector.readValue(this.payload);
                BatteryType[] battery_arr = BatteryType.values();
                for (var battery_i=0; battery_i < battery_arr.length; battery_i++) {
                    var b = battery_arr[battery_i];
                    if (b.code == selector)
                        return b;
                }
                return null;
            }
            // For example, a value of 1 returns BrightnessLevel.Max, while 7 matches nothing and
            // yields null.
            case 2: {
                var value = ConfigSelector.readValue(this.payload);
                BrightnessLevel[] level_arr = BrightnessLevel.values();
                for (var level_i=0; level_i < level_arr.length; level_i++) {
                    var b = level_arr[level_i];
                    if (b.value == value)
                        return b;
                }
                return null;
            }
            // Every kind other than 0, 1 and 2, including negative kinds, lands here.
            default: {
                var value = ConfigSelector.readValue(this.payload);
                PowerModeKind[] mode_arr = PowerModeKind.values();
                for (var mode_i=0; mode_i < mode_arr.length; mode_i++) {
                    var m = mode_arr[mode_i];
                    if (m.value == value)
                        return m;
                }
                return null;
            }
        }
    }

    public ValueDecoder(final ByteReader payload, final int kind) {
        // Arity 0 tells the Kotlin Lambda base that this is a no-argument function, matching
        // Function0.
        super(0);
        this.kind = kind;
        this.payload = payload;
    }
}
