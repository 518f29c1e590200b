/*
 * Shows a drawable fitted and centred inside the padded view, with a user zoom layered on top.
 * Gesture callbacks change scale and zoomMatrix through zoomBy, resetZoom or a direct translate,
 * and each of these paths ends in applyMatrix. applyMatrix rebuilds drawMatrix as the fit followed
 * by the zoom, clamps the result to the view's edges and sets it as the image matrix. A new
 * drawable or a size change refits through the same call.
 */
package zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its drawable to the view and lets the user zoom in with a pinch or a double
 * tap and pan the zoomed image; while zoomed, the parents may not take the gesture.
 */
public class ZoomView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;
    public static final float DOUBLE_TAP_SCALE = 2.5f;

    /** Scale and translation applied on top of the fitted image. */
    public final Matrix zoomMatrix = new Matrix();
    /**
     * Rebuilt from scratch on every applyMatrix call, so it never accumulates between calls.
     */
    public final Matrix drawMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /**
     * Total zoom relative to the fitted image, kept in step with zoomMatrix by zoomBy and
     * resetZoom; the pan, double-tap and touch rules all read it.
     */
    public float scale = 1f;

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The image view uses the image matrix only under ScaleType.MATRIX; without this,
        // setImageMatrix in applyMatrix would have no visible effect.
        setScaleType(ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, which is why
                // zoomBy multiplies it into the current scale.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report scrolls and double
                // taps for the same gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                // The scroll distance is the old position minus the new one, so it is negated to
                // move the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap zooms in on the tapped point, or back out when already zoomed.
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public final boolean isZoomed() {
        return this.scale > 1f;
    }

    public final void resetZoom() {
        this.scale = 1f;
        this.zoomMatrix.reset();
        applyMatrix();
    }

    /**
     * Multiplies the scale by factor around the focus point, keeping it between 1 and MAX_SCALE.
     */
    public final void zoomBy(float factor, float focusX, float focusY) {
        // The clamp applies to the product, and only the ratio actually reached is posted to the
        // matrix. At scale 3 with factor 2, newScale is 4 and applied is 4/3, so the matrix also
        // ends at 4. At scale 1 with factor 0.5, applied is 1 and nothing changes.
        float newScale = Math.max(1f, Math.min(MAX_SCALE, this.scale * factor));
        float applied = newScale / this.scale;
        this.scale = newScale;
        this.zoomMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
    }

    /**
     * Sets the image matrix: the drawable fitted and centred in the view, then the zoom, with the
     * translation clamped so no gap opens at an edge of a zoomed image.
     */
    public final void applyMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without a drawable, a laid-out size or a known intrinsic size there is nothing to fit,
        // so both matrices are left as they are.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        this.drawMatrix.setRectToRect(new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), new RectF(0f, 0f, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        if (this.scale <= 1f) {
            // At the fitted size, any translation left from panning or clamping is dropped, so the
            // image returns exactly to its centred fit.
            this.zoomMatrix.reset();
        }
        // Post-concatenating applies the zoom after the fit, so focus points and pans are in view
        // coordinates.
        this.drawMatrix.postConcat(this.zoomMatrix);
        RectF rect = new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.drawMatrix.mapRect(rect);
        float dx = clampOffset(rect.left, rect.right, viewWidth);
        float dy = clampOffset(rect.top, rect.bottom, viewHeight);
        // The correction is written into zoomMatrix as well, so the next gesture starts from the
        // clamped position instead of snapping back.
        this.zoomMatrix.postTranslate(dx, dy);
        this.drawMatrix.postTranslate(dx, dy);
        setImageMatrix(this.drawMatrix);
    }

    /**
     * Returns the shift for one axis. A span no longer than size is centred: start 10, end 90,
     * size 200 gives 50, moving the span to 60..140. A longer span is pulled to cover the view:
     * start 20, end 500, size 300 gives -20, and start -300, end 200 gives 100.
     */
    private static float clampOffset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0f) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts unzoomed.
        this.scale = 1f;
        this.zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view's size, so each size change recomputes it.
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        // More than one pointer also counts, so a pinch that starts at the fitted size is kept
        // from the parent before scale rises above 1.
        boolean zoomed = isZoomed() || this.scaleDetector.isInProgress() || event.getPointerCount() > 1;
        ViewParent parent = getParent();
        if (parent != null && zoomed) {
            // A zoomed image keeps the gesture, so the pager does not swipe while panning.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Always claiming the event keeps the rest of the gesture coming to this view.
        return true;
    }
}
