/*
 * Draws a vertical track line through the horizontal centre of its bounds, with a dot whose height
 * shows a progress value between the bottom and the top. Progress lives in a ProgressHolder
 * delegate that calls invalidateSelf on this drawable after each change, and draw reads it through
 * the single property reference. Alpha and colour filter apply to one shared Paint, with the track
 * drawn at half the current alpha.
 */
package ui.progress;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.MathUtils;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ProgressDrawable extends Drawable {

    /**
     * Delegate holding progress as a Double; index 0 makes it invalidate this drawable after every
     * set.
     */
    public final ProgressHolder progressHolder;

    /**
     * Radius of the progress dot, 6dp in pixels; the paint's stroke width is 1dp.
     */
    public final float strokeRadius;
    public final int intrinsicHeight;
    public final int intrinsicWidth;
    public final Paint paint;
    // Alpha factor applied to the track line
    public final double fraction;

    /**
     * Current alpha in 0 to 255, starting fully opaque; draw applies it to the paint on every call
     * because the line and the dot share one paint.
     */
    public int alpha;

    /**
     * Holds one property reference named progress, with the getter descriptor getProgress()D (a
     * double return), used as the key when reading the holder.
     */
    public static final KProperty[] PROGRESS_PROPERTIES;

    static {
        final KProperty[] properties = new KProperty[1];
        final MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(ProgressDrawable.class, "progress", "getProgress()D", 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        PROGRESS_PROPERTIES = properties;
    }

    public ProgressDrawable(final Resources resources, final int color) {
        super();
        // Intrinsic size is 24dp wide by 128dp tall, converted to pixels and rounded.
        this.intrinsicWidth = MathUtils.roundFloat(MathUtils.dpToPx(resources, 24));
        this.intrinsicHeight = MathUtils.roundFloat(MathUtils.dpToPx(resources, 128));
        this.strokeRadius = MathUtils.dpToPx(resources, 6);
        this.alpha = 255;
        this.fraction = 1.0 / 2.0;
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(MathUtils.dpToPx(resources, 1));
        this.paint = paint;
        // End at the bottom
        final Double data = 0.0;
        this.progressHolder = new ProgressHolder(data, this, 0);
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public void draw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        final float centerX = getBounds().exactCenterX();
        // Track alpha is alpha * 0.5, truncated: 255 gives 127.
        paint.setAlpha((int) (alpha * fraction));
        canvas.drawLine(centerX, getBounds().top, centerX, getBounds().bottom, paint);
        // Full alpha is restored before the dot is drawn, because the same paint draws both.
        paint.setAlpha(alpha);
        final var progress = (Number) progressHolder.getValue(this, PROGRESS_PROPERTIES[0]);
        final int height = getBounds().bottom - getBounds().top;
        // Progress 0 puts the dot on the bottom edge and 1 on the top edge; with bounds from 0 to
        // 200 and progress 0.25, the dot is centred at y = 150. Values outside 0 to 1 place it
        // beyond the bounds.
        final double centerY = getBounds().bottom - (progress.doubleValue() * height);
        canvas.drawCircle(centerX, (float) centerY, strokeRadius, paint);
    }

    @Override
    public void setAlpha(final int alpha) {
        this.alpha = alpha;
        // Invalidates so the new alpha is used on the next draw.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports TRANSLUCENT regardless of the current alpha or colour filter.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }
}
