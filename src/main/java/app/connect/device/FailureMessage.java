/*
 * A zero-argument lambda whose kind picks its result: kind 0 builds a ScrollState from value, and
 * any other kind returns a failure text from describe, where kind 1 names connection priority and
 * any other kind names MTU.
 */
package app.connect.device;

import androidx.compose.foundation.ScrollState;
import app.gesture.SpecialEffectsUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailureMessage extends Lambda implements Function0 {

    public final int kind;
    public final int value;

    public final String describe() {
        switch (this.kind) {
            case 1:
                return SpecialEffectsUtils.concatWithInt("Failed to request connection priority ", this.value);
            default:
                return SpecialEffectsUtils.concatWithInt("Failed to request MTU ", this.value);
        }
    }

    @Override // kh.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ScrollState(this.value);
            case 1:
                return describe();
            default:
                return describe();
        }
    }

    /**
     * First argument is the value, second the kind, the reverse of field order; e.g.
     * FailureMessage(23, 2) makes describe pass "Failed to request MTU " and 23 to concatWithInt.
     */
    public FailureMessage(int i, int i2) {
        super(0);
        this.kind = i2;
        this.value = i;
    }
}
