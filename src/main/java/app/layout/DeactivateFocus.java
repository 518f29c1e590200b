/*
 * Acts as a no-argument function on a target: invoking it passes t_2.Inactive to target.t.E, but
 * only when target.w.i() returns true. The kind number is stored and switched on, yet both
 * branches do the same thing.
 */
package app.layout;

import t0.e;
import t0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeactivateFocus extends Lambda implements Function0 {
    public final int kind;
    public final e target;

    public DeactivateFocus(e target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    public final void deactivate() {
        t_2 inactive = t_2.Inactive;
        switch (kind) {
            case 0:
                {
                    e target = this.target;
                    // When the check is false nothing is changed, and the call still returns
                    // normally.
                    if (target.w.i()) {
                        target.t.E(inactive);
                    }
                    return;
                }
            default:
                {
                    e target = this.target;
                    if (target.w.i()) {
                        target.t.E(inactive);
                    }
                    return;
                }
        }
    }

    @Override // kh.a_2
    public final Object invoke() {
        // Returns Unit after running deactivate, whatever the kind.
        switch (kind) {
            case 0:
                deactivate();
                return Unit.INSTANCE;
            default:
                deactivate();
                return Unit.INSTANCE;
        }
    }
}
