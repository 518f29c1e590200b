/*
 * Draw callback for a circular progress arc. It reads sweep start, sweep end and rotation from
 * their states at draw time and draws one stroked arc centered in the canvas.
 */
package app.ui.button;

import kotlin.Unit;

import checks.Preconditions;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.jvm.functions.Function1;

import geometry.LayoutGeometry;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.State;

import sizes.SizeMath;

import eventloop.PacketFactory;

public final class ProgressArc extends Lambda implements Function1 {
    public final State sweepEnd;
    public final State sweepStart;
    public final State rotation;
    public final float strokeWidth;
    public final long color;
    public final Stroke stroke;

    public ProgressArc(State state, State state2, State state3, float strokeWidth, long color, Stroke stroke) {
        super(1);
        this.sweepEnd = state;
        this.sweepStart = state2;
        this.rotation = state3;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.stroke = stroke;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        Preconditions.checkNotNullParameter(scope, "$this$Canvas");
        // The sweep is the absolute gap between end and start, so swapped values still give a
        // positive sweep, and at least 0.1 degrees is always drawn.
        float sweep = Math.abs(((Number) this.sweepEnd.getValue()).floatValue() - ((Number) this.sweepStart.getValue()).floatValue());
        // Subtracting 90 moves angle 0 from the 3 o'clock position that drawArc uses to the top of
        // the circle.
        float rotationFromTop = ((Number) this.rotation.getValue()).floatValue() + -90.0f;
        float startAngle = ((Number) this.sweepStart.getValue()).floatValue() + rotationFromTop;
        float strokeWidth = this.strokeWidth;
        long color = this.color;
        Stroke stroke = this.stroke;
        // The diameter is the smaller canvas side minus one stroke width, so a stroke centered on
        // the path stays inside the canvas. For a 100 by 100 canvas and a 4 px stroke, the
        // diameter is 96, the offset is (2, 2), and the cap shift is 4 / 48 * 57.29578 / 2, about
        // 2.39 degrees.
        float diameter = SizeMath.minDimension(scope.getSize()) - scope.toPx(strokeWidth);
        float strokePx = scope.toPx(strokeWidth);
        float two = 2;
        // The start angle moves by half the stroke's angular width (radians to degrees) so the rounded cap starts on the sweep.
        DrawScope.drawArcDefault(scope, color, strokePx / (diameter / two) * 57.29578f / 2.0f + startAngle, Math.max(sweep, 0.1f), false,
                LayoutGeometry.offset((SizeMath.width(scope.getSize()) - diameter) / two, (SizeMath.height(scope.getSize()) - diameter) / two), PacketFactory.size(diameter, diameter), 0.0f, stroke, null, 0,
                832, null);
        return Unit.INSTANCE;
    }
}
