/*
 * Lays out three children stacked vertically: child 0 as a top bar, child 1 as a preview sized
 * from a width-to-height ratio, and child 2 as a bottom bar pinned to the bottom edge. onMeasure
 * first finds the bars' natural heights. It then fits the preview into the space left and
 * stretches the top bar over whatever remains. onLayout places the children from those measured
 * heights alone. An optional four-argument listener receives the preview and available sizes on
 * each measure pass.
 */
package com.renrirel.capture.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import runtime.ClassRefs;

import ui.progress.ProgressHolder;

import kotlin.reflect.KProperty;

import checks.Preconditions;

public final class CameraPreviewLayout extends ViewGroup {
    // Backs previewWidthToHeightRatio, 0.75 by default.
    public final ProgressHolder ratioDelegate;
    public Function4 previewSizeListener;
    /**
     * Holds the single property reference built in the static block, which the ratio getter and
     * setter pass to ratioDelegate as the key for the stored value.
     */
    public static final KProperty[] delegatedProperties;

    public CameraPreviewLayout(final Context context, final AttributeSet set) {
        super(context, set, 0);
        Preconditions.checkNotNullParameter(context, "context");
        final Float value = 0.75F;
        this.ratioDelegate = new ProgressHolder(value, this, 1);
    }

    public final float getPreviewWidthToHeightRatio() {
            return ((Number)this.ratioDelegate.getValue(delegatedProperties[0])).floatValue();
     }

    public final void setPreviewWidthToHeightRatio(final float ratio) {
            this.ratioDelegate.setValue(delegatedProperties[0], ratio);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int size = View.MeasureSpec.getSize(widthMeasureSpec);
        final int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        final View previewLayout = this.getPreviewLayout();
        final View topBarLayout = this.getTopBarLayout();
        final View bottomBarLayout = this.getBottomBarLayout();
        // Both bars get the exact width and an unspecified height, so their measured heights here
        // are their natural heights.
        topBarLayout.measure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(size2, 0));
        bottomBarLayout.measure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(size2, 0));
        final int measuredHeight = size2 - topBarLayout.getMeasuredHeight() - bottomBarLayout.getMeasuredHeight();
        // The preview wants the width divided by the ratio, but never more than the space between
        // the bars. Example: width 1080 and ratio 0.75 give 1440. With height 2000, a top bar of
        // 100 and a bottom bar of 300, the space left is 1600, so the preview gets 1440.
        final int min = Math.min((int)(size / this.getPreviewWidthToHeightRatio()), measuredHeight);
        previewLayout.measure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(min, 1073741824));
        // The top bar takes whatever height the preview and the bottom bar leave over.
        final int topBarHeight = size2 - min - bottomBarLayout.getMeasuredHeight();
        // Continuing the example, the top bar is measured again to exactly 2000 - 1440 - 300 = 260
        // pixels, past its natural 100.
        topBarLayout.measure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(topBarHeight, 1073741824));
        final Function4 previewSizeListener = this.previewSizeListener;
        if (previewSizeListener != null) {
            previewSizeListener.invoke(size, min, size, measuredHeight);
        }
        this.setMeasuredDimension(size, size2);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        this.getTopBarLayout().layout(0, 0, right - left, this.getTopBarLayout().getMeasuredHeight());
        final View previewLayout = this.getPreviewLayout();
        final int measuredHeight = this.getTopBarLayout().getMeasuredHeight();
        final int measuredHeight2 = this.getTopBarLayout().getMeasuredHeight();
        previewLayout.layout(0, measuredHeight, right - left, this.getPreviewLayout().getMeasuredHeight() + measuredHeight2);
        // The bottom bar is anchored to the bottom edge, not to the preview's end. With the
        // example sizes the preview ends at 260 + 1440 = 1700 and the bottom bar starts at 2000 -
        // 300 = 1700, so the three meet exactly.
        this.getBottomBarLayout().layout(0, bottom - top - this.getBottomBarLayout().getMeasuredHeight(), right - left, bottom - top);
    }

    private final View getTopBarLayout() {
            return this.getChildOrThrow(0);
    }

    private final View getPreviewLayout() {
            return this.getChildOrThrow(1);
    }

    private final View getBottomBarLayout() {
            return this.getChildOrThrow(2);
    }

    /**
     * Backs the three child getters. A missing child at the asked index throws
     * IllegalArgumentException, so measuring or laying out with fewer than three children fails.
     */
    public final View getChildOrThrow(final int index) {
        final View child = this.getChildAt(index);
        if (child != null) {
            return child;
        }
        throw new IllegalArgumentException("This view supports exactly 3 children");
    }

    public final Function4 getPreviewSizeListener() {
            return this.previewSizeListener;
    }

    public final void setPreviewSizeListener(final Function4 previewSizeListener) {
            this.previewSizeListener = previewSizeListener;
    }

    static {
            final KProperty[] properties = new KProperty[1];
            final MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(CameraPreviewLayout.class, "previewWidthToHeightRatio", "getPreviewWidthToHeightRatio()F", 0);
            Objects.requireNonNull(ClassRefs.INSTANCE);
            properties[0] = propertyReference;
            delegatedProperties = properties;
    }
}
