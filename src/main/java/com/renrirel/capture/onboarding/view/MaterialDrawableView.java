/*
 * View whose background is a MaterialShapeDrawable built from the same XML attributes. The stroke
 * width and color are taken from the view's own styleable attributes, and setInterpolation
 * forwards to the drawable.
 */
package com.renrirel.capture.onboarding.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import checks.Preconditions;

import common.UiSupport;

import com.google.android.material.shape.MaterialShapeDrawable;

import flows.FlowUtils;

public final
class MaterialDrawableView extends View {
    public final MaterialShapeDrawable drawable;

    public MaterialDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Preconditions.checkParameterNotNull(context, "context");
        this.drawable = new MaterialShapeDrawable(context, attrs, 0, 0);

        // Indices 2 and 1 of this styleable are read below as the stroke width (a dimension) and
        // the stroke color; each is passed to requireAttribute before it is read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, UiSupport.MATERIAL_DRAWABLE_VIEW, 0, 0);
        Preconditions.checkExpressionNotNull(typedArray, "obtainStyledAttributes(s…efStyleAttr, defStyleRes)");
        FlowUtils.requireAttribute(typedArray, 2);
        float offset = typedArray.getDimension(2, 0.0F);
        FlowUtils.requireAttribute(typedArray, 1);
        int bgColor = typedArray.getColor(1, 0);
        this.drawable.setStroke(offset, bgColor);
        // Recycled only after both values are read, since a recycled TypedArray must not be
        // accessed.
        typedArray.recycle();
        this.setBackground(this.drawable);
    }

    @Keep
    public final void setInterpolation(float interpolation) {
        this.drawable.setInterpolation(interpolation);
    }
}
