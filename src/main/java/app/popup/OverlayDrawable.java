/*
 * Background drawable that fills everything outside a rounded highlight path with the theme's
 * primary color at alpha 200 of 255. PopupLayout rebuilds the path around the target rectangle and
 * invalidates the drawable; until then the path is empty and the whole canvas is tinted.
 */
package app.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.renrirel.capture.R;

import app.flow.ColorInterpolator;

import config.ConfigSelector;

public final class OverlayDrawable extends Drawable {
    /**
     * 8dp in pixels; PopupLayout grows the highlight by this amount on each side.
     */
    public final float cornerRadius;
    public final Paint paint;
    /**
     * Starts empty and is filled only by PopupLayout.setTargetViewsRectangle.
     */
    public final Path path = new Path();

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, matching the partly transparent paint.
        return -3;
    }

    public OverlayDrawable(Context context) {
        Paint paint = new Paint();
        Resources.Theme theme = context.getTheme();
        paint.setColor(ColorInterpolator.getResolvedThemeColor(theme, R.attr.colorPrimary));
        paint.setAlpha(200);
        this.paint = paint;
        this.cornerRadius = ConfigSelector.dpToPx(context, 8);
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // restoreToCount in finally undoes the clip even if drawPaint throws, so it cannot leak
        // into later drawing.
        int save = canvas.save();
        try {
            // Clipping out the path leaves the target area unpainted, so it shows through the
            // overlay.
            canvas.clipOutPath(this.path);
            canvas.drawPaint(this.paint);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getAlpha() {
        return this.paint.getAlpha();
    }

    @Override // android.graphics.drawable.Drawable
    public ColorFilter getColorFilter() {
        return this.paint.getColorFilter();
    }

    /**
     * Replaces the alpha of 200 set in the constructor.
     */
    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
