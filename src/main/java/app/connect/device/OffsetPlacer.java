/*
 * Places one measured child within a layout scope at a position worked out from offset and the
 * child's sizes, with kind choosing among three formulas. Every branch of invoke forwards to
 * placeChildren, where the kinds actually differ. The two-argument constructor fixes kind 2, and
 * any kind other than 0 or 1 uses that formula.
 */
package app.connect.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OffsetPlacer extends Lambda implements Function1 {
    public final j1.q0_2 placeable;
    public final int offset;
    // Selects which of the grouped placement bodies runs.
    public final int kind;

    public OffsetPlacer(int offset, j1.q0_2 placeable) {
        super(1);
        this.kind = 2;
        this.offset = offset;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                this.placeChildren((j1.p0_2) scope);
                return Unit.INSTANCE;
            case 1:
                this.placeChildren((j1.p0_2) scope);
                return Unit.INSTANCE;
            default:
                this.placeChildren((j1.p0_2) scope);
                return Unit.INSTANCE;
        }
    }

    public final void placeChildren(j1.p0_2 scope) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                // Each coordinate is minus half the offset, minus half the gap between t_3 and q()
                // for x or between u and o() for y; offset 10, t_3 30 and q() 20 give x = -5 - 5 =
                // -10.
                j1.p0_2.i(scope, this.placeable, -this.offset / 2 - (this.placeable.t_3 - this.placeable.q()) / 2, -this.offset / 2 - (this.placeable.u - this.placeable.o()) / 2, 0.0F, null, 12, null);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                int half = this.offset / 2;
                // Both coordinates are half the offset, truncated; offset 7 gives (3, 3).
                scope.c(this.placeable, half, half, 0.0F);
                break;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                // Only y moves: offset 100 and u 40 give 30, while a u above offset gives a
                // negative y.
                j1.p0_2.g(scope, this.placeable, 0, (this.offset - this.placeable.u) / 2, 0.0F, 4, null);
        }

    }

    public OffsetPlacer(j1.q0_2 placeable, int offset, int kind) {
        super(1);
        this.kind = kind;
        this.placeable = placeable;
        this.offset = offset;
    }
}
