/*
 * Popup container that tints everything except a target rectangle and places a content frame above
 * or below that rectangle with an arrowed bubble outline. setTargetViewsRectangle stores the
 * rectangle, rebuilds the overlay's highlight path and requests layout. onMeasure then caps the
 * content height at the larger free space beside the target, and onLayout puts the content above
 * the target when it fits, otherwise below, and picks the outline through buildShapeModel. Without
 * a target, the content is centered vertically and all its corners are rounded.
 */
package app.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;

import checks.Preconditions;

import colors.ColorMath;

import com.renrirel.capture.R;

import kotlin.Unit;

import java.util.Objects;

import app.prefs.MathUtils;

import shapes.ChannelValueB;
import shapes.OperationFactory;
import shapes.ShapeBuilder;

import app.flow.ColorInterpolator;

import config.ConfigSelector;

public final class PopupLayout extends ViewGroup {
    /**
     * 8dp; the arrow's size and the inset on the content background that leaves room for it.
     */
    public final float arrowSize;
    public final OverlayDrawable background;
    public final float cornerRadius;
    public final ClippedFrameLayout content;
    /**
     * 16dp rounded to whole pixels; the gap between the content and the sides, and between the
     * content and the target.
     */
    public final int margin;
    /**
     * Shape drawable behind the content; onLayout replaces its outline model on each pass.
     */
    public final ChannelValueB shape;
    /**
     * Null until setTargetViewsRectangle sets it; while it is null, measure and layout center the
     * content.
     */
    public Rect targetRect;

    public PopupLayout(Context context, View view) {
        super(context);
        this.background = new OverlayDrawable(context);
        float strokeWidth = ConfigSelector.dpToPx(context, 1);
        this.cornerRadius = ConfigSelector.dpToPx(context, 8);
        this.arrowSize = ConfigSelector.dpToPx(context, 8);
        this.margin = MathUtils.roundToInt(ConfigSelector.dpToPx(context, 16));
        this.shape = new ChannelValueB();
        this.content = new ClippedFrameLayout(view);
        setBackground(this.background);
        Resources.Theme theme = context.getTheme();
        this.shape.setTint(ColorInterpolator.getResolvedThemeColor(theme, R.attr.colorPrimaryVariant));
        Resources.Theme theme2 = context.getTheme();
        int resolvedThemeColor = ColorInterpolator.getResolvedThemeColor(theme2, R.attr.colorOnSurface);
        ChannelValueB shapeDrawable = this.shape;
        // Stroke is 1dp of colorOnSurface with its alpha scaled by 30/255, so an opaque color
        // (alpha 255) gets alpha 30.
        shapeDrawable.setStroke(strokeWidth, ColorMath.withAlpha(resolvedThemeColor, (Color.alpha(resolvedThemeColor) * 30) / 255));
        // Insetting the background by arrowSize on every side leaves room inside the content
        // bounds for the arrow the outline draws.
        this.content.setBackground(new InsetDrawable(this.shape, MathUtils.roundToInt(this.arrowSize)));
        addView(this.content);
        setClipChildren(false);
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Unit unit;
        Rect rect = this.targetRect;
        if (rect != null) {
            int measuredHeight = this.content.getMeasuredHeight();
            int margin = this.margin;
            // Example: margin 48, content height 400 and target top 600 give 400 + 96 = 496, which
            // fits, so the content spans 152 to 552, ending 48 above the target; a target top of
            // 400 would send it below, starting 48 under rect.bottom.
            if (measuredHeight + margin * 2 <= rect.top) {
                getContent$popup_manager_release().layout(margin, (rect.top - measuredHeight) - margin, (right - left) - margin, rect.top - margin);
                this.shape.setShapeAppearanceModel(buildShapeModel(rect, VerticalPosition.above));
            } else {
                getContent$popup_manager_release().layout(margin, rect.bottom + margin, (right - left) - margin, rect.bottom + measuredHeight + margin);
                this.shape.setShapeAppearanceModel(buildShapeModel(rect, VerticalPosition.below));
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Reached only when no target rectangle is set.
        if (unit == null) {
            int measuredHeight2 = this.content.getMeasuredHeight();
            // Example: height 1000 and content height 300 give top 350 and bottom 650.
            getContent$popup_manager_release().layout(this.margin, ((bottom - top) / 2) - (measuredHeight2 / 2), (right - left) - this.margin, ((bottom - top) / 2) + (measuredHeight2 / 2));
            ChannelValueB shapeDrawable = this.shape;
            ShapeBuilder builder = new ShapeBuilder();
            builder.setAllCornerSizes(this.cornerRadius);
            // With no target there is no arrow, so all four corners use cornerRadius.
            shapeDrawable.setShapeAppearanceModel(new OperationFactory(builder));
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's own size from the specs; only the content child is
        // measured explicitly here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int intValue = ((Number) MathUtils.splitMeasureSpec(widthMeasureSpec).first).intValue();
        int intValue2 = ((Number) MathUtils.splitMeasureSpec(heightMeasureSpec).first).intValue();
        Rect rect = this.targetRect;
        // Content width is exactly the width value from splitMeasureSpec minus two margins
        // (1073741824 is MeasureSpec.EXACTLY). Height is AT_MOST (Integer.MIN_VALUE) the larger of
        // the space above and below the target, or half the height without a target, minus two
        // margins; e.g. height 2000, target 600 to 700 and margin 48 give max(600, 1300) - 96 =
        // 1204.
        getContent$popup_manager_release().measure(View.MeasureSpec.makeMeasureSpec(intValue - (this.margin * 2), 1073741824), View.MeasureSpec.makeMeasureSpec((rect != null ? Math.max(rect.top, intValue2 - rect.bottom) : intValue2 / 2) - (this.margin * 2), Integer.MIN_VALUE));
    }

    public final ClippedFrameLayout getContent$popup_manager_release() {
        return this.content;
    }

    public final void setTargetViewsRectangle(Rect rect) {
        // An equal rectangle changes nothing, which skips the path rebuild and the relayout.
        if (!Preconditions.areEqual(this.targetRect, rect)) {
            this.targetRect = rect;
            OverlayDrawable overlayDrawable = this.background;
            Objects.requireNonNull(overlayDrawable);
            Path path = overlayDrawable.path;
            path.reset();
            RectF rectF = new RectF(rect);
            // Grows the rectangle by the overlay's corner radius on every side and rounds it with
            // half its height, so its ends are semicircles; a 100px-tall target with a 24px radius
            // gives a 148px-tall shape with radius 74.
            rectF.inset(-overlayDrawable.cornerRadius, -overlayDrawable.cornerRadius);
            path.addRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, Path.Direction.CW);
            overlayDrawable.invalidateSelf();
            // Layout must run again because onMeasure and onLayout both read targetRect.
            requestLayout();
        }
    }

    public final OperationFactory buildShapeModel(Rect rect, PopupPosition popupPosition) {
        int left = this.content.getLeft();
        // Where the target's center falls across the content width, as a fraction; content from 48
        // to 1032 with the center at 540 gives (540 - 48) / 984 = 0.5, and a center outside the
        // content gives a value outside 0 to 1.
        float exactCenterX = (rect.exactCenterX() - ((float) left)) / ((float) (this.content.getRight() - left));
        ShapeBuilder builder = new ShapeBuilder();
        builder.setAllCornerSizes(this.cornerRadius);
        // Near either end, below 0.2 or above 0.8, no arrow is added; applyEdgeTreatment squares
        // the corner nearest the target instead.
        if (((double) exactCenterX) < 0.2d) {
            applyEdgeTreatment(builder, HorizontalPosition.start, popupPosition);
        } else if (((double) exactCenterX) > 0.8d) {
            applyEdgeTreatment(builder, HorizontalPosition.end, popupPosition);
        } else if (Preconditions.areEqual(popupPosition, VerticalPosition.above)) {
            builder.bottomEdge = new TriangleEdgeTreatment(exactCenterX, this.arrowSize, popupPosition);
        } else if (Preconditions.areEqual(popupPosition, VerticalPosition.below)) {
            builder.topEdge = new TriangleEdgeTreatment(exactCenterX, this.arrowSize, popupPosition);
        }
        return new OperationFactory(builder);
    }

    /**
     * Squares one corner, on the horizontal side given first and the vertical side facing the
     * target; e.g. start with below zeroes the top-left corner, and a pair matching none of the
     * four cases leaves all corners rounded.
     */
    public final void applyEdgeTreatment(ShapeBuilder builder, PopupPosition popupPosition, PopupPosition popupPosition2) {
        VerticalPosition verticalPosition = VerticalPosition.below;
        if (Preconditions.areEqual(popupPosition, HorizontalPosition.start) && Preconditions.areEqual(popupPosition2, verticalPosition)) {
            builder.setTopLeftCornerSize(0.0f);
        } else if (Preconditions.areEqual(popupPosition, HorizontalPosition.end) && Preconditions.areEqual(popupPosition2, verticalPosition)) {
            builder.setTopRightCornerSize(0.0f);
        } else {
            VerticalPosition verticalPosition2 = VerticalPosition.above;
            if (Preconditions.areEqual(popupPosition, HorizontalPosition.start) && Preconditions.areEqual(popupPosition2, verticalPosition2)) {
                builder.setBottomLeftCornerSize(0.0f);
            } else if (Preconditions.areEqual(popupPosition, HorizontalPosition.end) && Preconditions.areEqual(popupPosition2, verticalPosition2)) {
                builder.setBottomRightCornerSize(0.0f);
            }
        }
    }
}
