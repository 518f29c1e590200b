/*
 * Drawing callback that holds a long named size and a progress value. invoke derives a
 * whole-number stroke width, then computes an offset, a size and a corner pair, each from a start
 * and an end value combined with progress through q_2.u. It passes these, the stored long and an
 * x0.i_2 built from the width to x0.f_2.B.
 */
package app.ui.button;

import k2.q_2;

import wh.d0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RingDrawer extends Lambda implements Function1 {

    public final float progress;
    public final long size;

    @Override
    public final Object invoke(Object obj) {
        x0.f_2 Canvas = (x0.f_2) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");

        long size = this.size;
        float progress = this.progress;
        d5.b_2 Center = e2.d_2.u;
        d5.b_2 Center2 = e2.d_2.u;
        float cj = 1;
        // px is 1 when e2.d_2.a(1, 0f) holds, and otherwise Canvas.u(1) rounded up, so it is
        // always a whole number.
        float px = e2.d_2.a(cj, 0f) ? 1f : (float) Math.ceil(Canvas.u(cj));
        float dpW = u0.f_2.c(Canvas.a()) / 2;
        // The width is capped at half of u0.f_2.c(Canvas.a()), rounded up: with px 3 and that
        // value 4, dpW is 2, floatPxW is 2 and centerW is 1.
        float floatPxW = Math.min(px, (float) Math.ceil(dpW));
        float centerW = floatPxW / 2;

        // Interpolates the stroked outline between the inset rectangle and a centred circle.
        long sizeNoCenter = d0.k(u0.f_2.d(Canvas.a()) - floatPxW, u0.f_2.b(Canvas.a()) - floatPxW);
        // Start values are an offset of half the width on both axes and sizeNoCenter, the
        // Canvas.a() components minus the whole width. End values centre a square whose side is
        // u0.f_2.c(sizeNoCenter), and the corner pair runs from 0 to half that side.
        long centerPosition = dd.p_2.c(centerW, centerW);
        long finalCenter = dd.p_2.c(
                (u0.f_2.d(Canvas.a()) - u0.f_2.c(sizeNoCenter)) / 2,
                (u0.f_2.b(Canvas.a()) - u0.f_2.c(sizeNoCenter)) / 2);
        long imageOffset = dd.p_2.c(
                q_2.u(u0.c_2.c(centerPosition), u0.c_2.c(finalCenter), progress),
                q_2.u(u0.c_2.d(centerPosition), u0.c_2.d(finalCenter), progress));
        long imageSize = d0.k(u0.f_2.c(sizeNoCenter), u0.f_2.c(sizeNoCenter));
        long finalSize = d0.k(
                q_2.u(u0.f_2.d(sizeNoCenter), u0.f_2.d(imageSize), progress),
                q_2.u(u0.f_2.b(sizeNoCenter), u0.f_2.b(imageSize), progress));
        long beginCenterPos = c7.a_2.j(0f, 0f);
        float centerWidth = u0.f_2.c(sizeNoCenter) / 2;
        long centerSize = c7.a_2.j(centerWidth, centerWidth);
        long finalCenterPos = c7.a_2.j(
                q_2.u(u0.a_2.b(beginCenterPos), u0.a_2.b(centerSize), progress),
                q_2.u(u0.a_2.c(beginCenterPos), u0.a_2.c(centerSize), progress));
        x0.f_2.B(Canvas, size, imageOffset, finalSize, finalCenterPos, new x0.i_2(floatPxW, 0f, 0, 0, 30), 0f, null, 0, 224, null);
        return Unit.INSTANCE;
    }

    public RingDrawer(long j, float f) {
        super(1);
        this.size = j;
        this.progress = f;
    }
}
