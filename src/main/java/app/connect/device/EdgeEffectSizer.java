/*
 * Reacts to a new layout size packed in a long by resizing all eight edge effects of the
 * EnergyGroup, then updating its bounds and invalidating it, but only when the converted size
 * differs from the stored containerSize. containerSize is overwritten on every call, so each call
 * compares against the size seen last.
 */
package app.connect.device;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EdgeEffectSizer extends Lambda implements Function1 {

    public final EnergyGroup overscroll;

    public EdgeEffectSizer(EnergyGroup edgeEffectCompat) {
        super(1);
        this.overscroll = edgeEffectCompat;
    }

    @Override // kh.Function1
    public final Object invoke(Object obj) {
        long size = ((e2.h_2) obj).a;
        // Must run before the overwrite on the next line, since it compares against the previous
        // value.
        boolean sizeChanged = !u0.f_2.a(ie.s_2.p0(size), this.overscroll.containerSize);
        this.overscroll.containerSize = ie.s_2.p0(size);
        if (sizeChanged) {
            EnergyGroup edgeEffectCompat = this.overscroll;
            // The high 32 bits are the first argument for top and bottom effects and the second
            // for left and right, e.g. 1080 in the high half goes first to top/bottom and second
            // to left/right.
            edgeEffectCompat.topEffect.setSize((int) (size >> 32), e2.h_2.b(size));
            this.overscroll.bottomEffect.setSize((int) (size >> 32), e2.h_2.b(size));
            this.overscroll.leftEffect.setSize(e2.h_2.b(size), (int) (size >> 32));
            this.overscroll.rightEffect.setSize(e2.h_2.b(size), (int) (size >> 32));
            this.overscroll.secondaryTopEffect.setSize((int) (size >> 32), e2.h_2.b(size));
            this.overscroll.secondaryBottomEffect.setSize((int) (size >> 32), e2.h_2.b(size));
            this.overscroll.secondaryLeftEffect.setSize(e2.h_2.b(size), (int) (size >> 32));
            this.overscroll.secondaryRightEffect.setSize(e2.h_2.b(size), (int) (size >> 32));
        }
        // Bounds are refreshed only after all eight effects have been resized.
        if (sizeChanged) {
            this.overscroll.updateEffectBounds();
            this.overscroll.invalidateOverscroll();
        }
        return Unit.INSTANCE;
    }
}
