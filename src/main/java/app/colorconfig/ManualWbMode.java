/*
 * User-chosen variant of WbMode wrapping a required value whose type depends on the setting; the
 * shown code stores an Iso, a ShutterSpeed, a Kelvin, a ColorPair or a list of powers in it.
 * Equality, hash and text depend only on that value.
 */
package app.colorconfig;

import kotlin.jvm.internal.Intrinsics;

public final class ManualWbMode extends WbMode {
    
    public final Object value;

    public ManualWbMode(Object obj) {
        super();
        // Rejecting null here lets hashCode call value.hashCode without its own check.
        Intrinsics.checkNotNullParameter(obj, "value");
        this.value = obj;
    }

    @Override

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof ManualWbMode)) {
            z = false;
        } else {
            ManualWbMode manualWbMode = (ManualWbMode) obj;
            if (!Intrinsics.areEqual(this.value, manualWbMode.value)) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override

    public final String toString() {
        String result;
        Object obj = this.value;
        result = "Manual(value=" + obj + ")";
        return result;
    }
}
