/*
 * Draws a horizontal slider made of a track drawable, a thumb drawable and up to three text labels
 * below the thumb. Touch input becomes an integer value from 0 to max, or from -1 when the
 * optional off state is on. The stored value and the drawn thumb are kept apart: updateValue
 * coerces and stores the value and tells the listener, while setVisualValue and an animator move
 * the thumb by a track fraction. layoutTrack derives all geometry from the thumb's vertical center
 * and reruns on size, drawable or off-state changes.
 */
package com.renrirel.capture.ui.view;

import kotlin.collections.CollectionsKt;
import collections.CollectionUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import com.renrirel.capture.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import ne.LabelAppearance;

import tasks.ComposeState;

import flows.FlowUtils;

import app.prefs.MathUtils;

import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;

import app.ui.EmptyValue;
import app.ui.IntValue;
import app.ui.SettingBase;
import app.ui.TextLayout;
import app.ui.VisualProgressProperty;

import checks.Preconditions;

public final class ControlSlider extends View {
   public final DecelerateInterpolator interpolator;
   /**
    * Given to ObjectAnimator as the property that animateVisualValue animates.
    */
   public final VisualProgressProperty visualValueProperty;
   /**
    * Scratch rectangle reused by onDraw for clipping, so drawing allocates no Rect.
    */
   public final Rect clipBounds;
    public Function2 onChangeListener;
   /**
    * Gap in pixels between the thumb's bottom edge and the label text; it is also added to the
    * label extent.
    */
   public int labelOffset;
    public TextLayout maxLabel;
   public TextLayout minLabel;
  public TextLayout offLabel;
   /**
    * When true the value may be -1, and the track begins with a short off segment before the
    * range.
    */
   public boolean hasOffState;
   public int value;
    public int max = 100;
      /**
       * True from a down event until up or cancel; while set, updateValue ignores changes not made
       * by the user.
       */
      public boolean dragging;
    public Drawable track;
   public Drawable thumb;
    public LabelAppearance labelAppearance;
      /**
       * Thumb position as a track fraction. It can differ from value / max while dragging or
       * animating, and it is negative at the off position.
       */
      public float visualValue;
  public final TextPaint labelPaint;

    public ControlSlider(final Context context, final AttributeSet set) {
        super(context, set, 0, R.style.ControlSlider);
        Preconditions.checkNotNullParameter(context, "context");
        final TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(-1);
        paint.setStrokeWidth(1.0f);
        this.labelPaint = paint;
        this.interpolator = new DecelerateInterpolator();
        this.visualValueProperty = new VisualProgressProperty();
        this.clipBounds = new Rect();
        // Attributes are read by index from the styleable. The track and thumb are read before
        // setMax, since setMax can reach setVisualValue, which needs the thumb.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.ControlSlider, 0, R.style.ControlSlider);
        Preconditions.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        this.track = FlowUtils.getDrawableOrNull(obtainStyledAttributes, 5);
        this.thumb = FlowUtils.getDrawableOrNull(obtainStyledAttributes, 4);
        // The initial value is stored directly, without coercion or a listener call.
        this.value = obtainStyledAttributes.getInt(6, this.value);
        this.setMax(obtainStyledAttributes.getInt(3, this.max));
        this.labelOffset = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        final ColorStateList colorStateList = obtainStyledAttributes.getColorStateList(2);
        FlowUtils.getAttributeOrNull(obtainStyledAttributes, 1);
        final int resourceId = obtainStyledAttributes.getResourceId(1, 0);
        // Label color, typeface, size and letter spacing come from this appearance; each one is
        // applied to labelPaint only when it is set.
        final LabelAppearance labelAppearance = new LabelAppearance(context, resourceId,
                colorStateList);
        final Typeface typeface = labelAppearance.typeface;
        if (typeface != null) {
            this.labelPaint.setTypeface(typeface);
        }
        final int textSize = labelAppearance.textSize;
        if (textSize > 0) {
            this.labelPaint.setTextSize((float)textSize);
        }
        final Number letterSpacing = labelAppearance.letterSpacing;
        if (letterSpacing != null) {
            this.labelPaint.setLetterSpacing(letterSpacing.floatValue());
        }
        this.labelAppearance = labelAppearance;
        obtainStyledAttributes.recycle();
    }

    /**
     * Converts the stored value for the change listener, throwing IllegalStateException when value
     * lies outside getValidValueRange.
     */
    private final SettingBase getControlValue() {
        final IntProgression validValueRange = this.getValidValueRange();
        final int first = validValueRange.getFirst();
        final int last = validValueRange.getLast();
        final int current = this.value;
        boolean inRange = false;
        if (first <= current && current <= last) {
            inRange = true;
        }
        if (!inRange) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // A negative value stands for the off state.
        return (current < 0) ? EmptyValue.INSTANCE : new IntValue(current);
    }

    /**
     * Pixels reserved at the left of the track for the off segment plus the gap after it. With a
     * 20 pixel wide thumb this is 10 + 20 = 30; without an off state it is 0.
     */
    private final int getOffStartOffset() {
            return this.hasOffState ? (this.getOffTrackLength() + this.getOffTrackSpace()) : 0;
    }

    private final int getOffTrackSpace() {
            return this.getThumb().getIntrinsicWidth();
    }

    private final int getOffTrackLength() {
            return this.getThumb().getIntrinsicWidth() / 2;
    }

    /**
     * Track fraction for the stored value: value 50 with max 200 gives 0.25, and value -1 gives a
     * negative fraction that positionDrawable treats as off. A max of zero or less yields 0
     * instead of dividing.
     */
    private final float getScaledValue() {
            return (this.max > 0) ? (this.value / (float)this.max) : 0.0f;
    }

    /**
     * Moves only the thumb, keeping its current vertical center, and redraws; the stored value is
     * left alone.
     */
    private final void setVisualValue(final float visualValue) {
        this.visualValue = visualValue;
        final int width = this.getWidth();
        final Drawable thumb = this.getThumb();
        this.positionDrawable(width, thumb, visualValue, thumb.getBounds().centerY());
        this.invalidate();
    }

    // With an off state the range starts at -1, the off position.
    private final IntRange getValidValueRange() {
            return this.hasOffState ? new IntRange(-1, this.max) : new IntRange(0, this.max);
    }

    private final TextLayout getOffLabel() {
            return this.hasOffState ? this.offLabel : null;
    }

    /**
     * Returns the present labels in the order off, min, max; the off label counts only while
     * hasOffState is set.
     */
    private final List<TextLayout> getLabels() {
            return CollectionsKt.listOfNotNull(new TextLayout[] { this.getOffLabel(), this.minLabel, this.maxLabel });
    }

    /**
     * Height reserved below the thumb for labels: the rounded text height of the first present
     * label plus labelOffset, or 0 when there are no labels.
     */
    public final int getMaxLabelExtent() {
        final Iterable labels = this.getLabels();
        final Collection destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(labels, 10));
        for (TextLayout label : (Iterable<TextLayout>) labels) {
            destination.add(MathUtils.roundToInt(label.textHeight));
        }
        final Integer labelHeight = (Integer) CollectionsKt.firstOrNull(destination);
        return (labelHeight != null) ? (labelHeight + this.labelOffset) : 0;
    }


    /**
     * Every position depends on width and height, so the track, labels and thumb are placed again
     * on each size change.
     */
    @Override
    public final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        this.layoutTrack(width, height);
    }

    /**
     * Throws when no track was set from attributes or a setter; getThumb behaves the same way.
     */
    public final Drawable getTrack() {
        final Drawable track = this.track;
        if (track != null) {
            return track;
        }
        Preconditions.throwUninitializedPropertyAccessException("_track");
        throw null;
    }


    /**
     * Labels change the measured height through getMaxLabelExtent, so after repositioning them a
     * new layout pass is requested.
     */
    public final void updateLabels() {
        this.layoutLabels(this.getWidth(), this.computeThumbY(this.getHeight()));
        this.requestLayout();
    }

    /**
     * A null text removes the label; setMaxLabel and setOffLabel work the same way.
     */
    public final void setMinLabel(final String text) {
        TextLayout minLabel = null;
        if (text != null) {
            minLabel = new TextLayout(text, this.labelPaint);
        }
        this.minLabel = minLabel;
        this.updateLabels();
    }

    public final void setMaxLabel(final String text) {
        TextLayout maxLabel = null;
        if (text != null) {
            maxLabel = new TextLayout(text, this.labelPaint);
        }
        this.maxLabel = maxLabel;
        this.updateLabels();
    }

    public final void setOffLabel(final String text) {
        TextLayout offLabel = null;
        if (text != null) {
            offLabel = new TextLayout(text, this.labelPaint);
        }
        this.offLabel = offLabel;
        this.updateLabels();
    }


    /**
     * Returns true only when the coerced value differs from the old one and was stored. The
     * coercion maps, for example, -100 to -1 with an off state, or to 0 without one. With
     * updateVisual false the thumb stays where handleTouch put it. Otherwise the thumb jumps, or
     * animates when asked and the view is laid out.
     */
    public final boolean updateValue(final int newValue, final boolean fromUser, final boolean animate, final boolean updateVisual) {
        final int coerced = collections.CollectionUtils.coerceIn(newValue, this.getValidValueRange());
        final int current = this.value;
        // While dragging, only touch input may change the value.
        if (coerced != current && (!this.dragging || fromUser)) {
            // Haptic feedback fires when the requested value is negative or the old value was off,
            // for example when a drag enters the off segment (requesting -max) or leaves it.
            if (newValue < 0 || current < 0) {
                this.performHapticFeedback(1);
            }
            this.value = coerced;
            if (updateVisual) {
                if (animate && this.isLaidOut()) {
                    this.animateVisualValue(this.getScaledValue());
                }
                else {
                    this.setVisualValue(this.getScaledValue());
                }
            }
            final Function2 onChangeListener = this.onChangeListener;
            if (onChangeListener != null) {
                // The listener receives EmptyValue for off or an IntValue otherwise, plus whether
                // a touch caused the change.
                onChangeListener.invoke(this.getControlValue(), fromUser);
            }
            return true;
        }
        return false;
    }

    /**
     * Animates visualValue to the target over 150 ms with deceleration. Auto-cancel stops a
     * running animator on the same target and property, so only the newest one runs.
     */
    public final void animateVisualValue(final float target) {
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat((Object)this, this.visualValueProperty, new float[] { target });
        ofFloat.setAutoCancel(true);
        ofFloat.setDuration(150L);
        ofFloat.setInterpolator(this.interpolator);
        ofFloat.start();
    }

    public final Drawable getThumb() {
        final Drawable thumb = this.thumb;
        if (thumb != null) {
            return thumb;
        }
        Preconditions.throwUninitializedPropertyAccessException("_thumb");
        throw null;
    }

    /**
     * Maps the touch x to a track fraction and moves the thumb there at once. It then stores the
     * rounded value without snapping the thumb.
     */
    public final void handleTouch(final MotionEvent motionEvent) {
        final int x = MathUtils.roundToInt(motionEvent.getX());
        final int y = MathUtils.roundToInt(motionEvent.getY());
        final int trackWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight() - this.getOffStartOffset();
        float fraction;
        // With an off state, anything left of the off segment's end counts as off. With left
        // padding 10 and a 20 pixel thumb, any x below 20 gives -1; times max that rounds to -max,
        // which updateValue coerces to -1.
        if (this.hasOffState && x < this.getPaddingLeft() + this.getOffTrackLength()) {
            fraction = -1.0f;
        }
        else if (x < this.getPaddingLeft()) {
            fraction = 0.0f;
        }
        else if (x > this.getWidth() - this.getPaddingRight()) {
            fraction = 1.0f;
        }
        else {
            // A touch in the gap between the off segment and the range clamps to 0. Example with
            // width 300, paddings of 10 and an off offset of 30: the track width is 250, and x 165
            // gives 125 / 250 = 0.5, which is value 50 for max 100.
            int offset = x - this.getPaddingLeft() - this.getOffStartOffset();
            if (offset < 0) {
                offset = 0;
            }
            fraction = offset / (float)trackWidth;
        }
        this.getBackground().setHotspot((float)x, (float)y);
        this.setVisualValue(fraction);
        this.updateValue(MathUtils.roundToInt(fraction * this.max), true, false, false);
    }

    /**
     * When max drops below the value, updateValue stores max, notifies the listener and moves the
     * thumb. Otherwise only the thumb is repositioned, and only once laid out.
     */
    public final void setMax(final int max) {
        if (this.max != max) {
            this.max = max;
            if (this.value > max) {
                this.updateValue(max, false, false, true);
            }
            else if (this.isLaidOut()) {
                this.setVisualValue(this.getScaledValue());
            }
            this.postInvalidate();
        }
    }

    /**
     * Vertical center of thumb and track: the thumb is centered in the height left after padding
     * and label extent. Example: height 100, paddings of 10, label extent 20 and thumb height 20
     * give 10 + 40 / 2 + 10 = 40.
     */
    public final int computeThumbY(final int height) {
        return this.getPaddingTop() + (height - this.getPaddingTop() - this.getPaddingBottom() - this.getMaxLabelExtent() - this.getThumb().getIntrinsicHeight()) / 2 + this.getThumb().getIntrinsicHeight() / 2;
    }

    /**
     * Wants the track's intrinsic width, and the thumb height plus label extent, each with padding
     * added; resolveSizeAndState fits those into the parent's specs.
     */
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        this.setMeasuredDimension(View.resolveSizeAndState(this.getPaddingRight() + (this.getPaddingLeft() + this.getTrack().getIntrinsicWidth()), widthMeasureSpec, 0), View.resolveSizeAndState(this.getPaddingBottom() + (this.getPaddingTop() + this.getThumb().getIntrinsicHeight()) + this.getMaxLabelExtent(), heightMeasureSpec, 0));
    }


    /**
     * Labels start labelOffset below the thumb's bottom edge. Subtracting the paint's negative
     * ascent moves the baseline down so the text top lands there. The off label starts at the
     * padding, the min label where the range starts, and the max label ends at the right padding.
     */
    public final void layoutLabels(final int width, final int thumbY) {
        final float labelOffsetY = this.getThumb().getIntrinsicHeight() / 2 + this.labelOffset;
        final TextPaint labelPaint = this.labelPaint;
        final float baseline = thumbY + labelOffsetY - labelPaint.ascent();
        final TextLayout offLabel = this.getOffLabel();
        if (offLabel != null) {
            offLabel.setPosition(this.getPaddingLeft(), baseline, Paint.Align.LEFT);
        }
        final TextLayout minLabel = this.minLabel;
        if (minLabel != null) {
            minLabel.setPosition(this.getPaddingLeft() + this.getOffStartOffset(), baseline, Paint.Align.LEFT);
        }
        final TextLayout maxLabel = this.maxLabel;
        if (maxLabel != null) {
            maxLabel.setPosition(width - this.getPaddingRight(), baseline, Paint.Align.RIGHT);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Clipping is saved and restored around the track only, so the thumb and labels drawn
        // afterwards are not cut.
        final int save = canvas.save();
        try {
            // Leave a gap in the track around the thumb and between the off position and the range.
            this.getThumb().copyBounds(this.clipBounds);
            canvas.clipRect(this.clipBounds, Region.Op.DIFFERENCE);
            if (this.hasOffState) {
                this.getTrack().copyBounds(this.clipBounds);
                // The cut spans the track's height from the end of the off segment to where the
                // range starts; with left padding 10 and a 20 pixel thumb, that is x 20 to 40.
                this.clipBounds.left = this.getPaddingLeft() + this.getOffTrackLength();
                this.clipBounds.right = this.getPaddingLeft() + this.getOffTrackLength() + this.getOffTrackSpace();
                canvas.clipRect(this.clipBounds, Region.Op.DIFFERENCE);
            }
            this.getTrack().draw(canvas);
        }
        finally {
                canvas.restoreToCount(save);
        }
        this.getThumb().draw(canvas);
        for (final TextLayout textLayout : this.getLabels()) {
            Objects.requireNonNull(textLayout);
            // Sets the label's stored alignment on its paint right before drawing, so offsetX is
            // read as the left or right edge that setPosition chose.
            textLayout.paint.setTextAlign(textLayout.alignment);
            canvas.drawText(textLayout.text, textLayout.offsetX, textLayout.offsetY, textLayout.paint);
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        Preconditions.checkNotNullParameter(motionEvent, "event");
        if (!this.isEnabled()) {
            return false;
        }
        switch(motionEvent.getAction()) {
            // A down event starts a drag and asks the parent not to intercept, so a scrolling
            // parent cannot take over the horizontal drag.
            case 0: {
                this.setPressed(true);
                this.dragging = true;
                this.handleTouch(motionEvent);
                final ViewParent parent = this.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                }
                break;
            }
            case 2: {
                if (this.dragging) {
                    this.handleTouch(motionEvent);
                    break;
                }
                break;
            }
            // An up event applies the final position, then animates the thumb from the finger's
            // spot to the stored value's fraction, such as from 49.6 to 50.
            case 1: {
                if (this.dragging) {
                    this.handleTouch(motionEvent);
                    this.dragging = false;
                    this.setPressed(false);
                    this.animateVisualValue(this.getScaledValue());
                    break;
                }
                break;
            }
            // A cancel skips the last touch position and animates the thumb back to the stored
            // value.
            case 3: {
                if (this.dragging) {
                    this.dragging = false;
                    this.setPressed(false);
                    this.animateVisualValue(this.getScaledValue());
                    break;
                }
                break;
            }
        }
        return true;
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.getTrack().jumpToCurrentState();
        this.getThumb().jumpToCurrentState();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        updateStateColors();
    }

    /**
     * Pushes the current drawable state into the track and thumb and picks the label color for
     * that state, defaulting to 0 when the list lacks it. It invalidates only when a drawable
     * reports a change.
     */
    public final void updateStateColors() {
        final int[] drawableState = this.getDrawableState();
        boolean changed = false;
        if (this.getTrack().isStateful()) {
            changed = (false | this.getTrack().setState(drawableState));
        }
        if (this.getThumb().isStateful()) {
            changed |= this.getThumb().setState(drawableState);
        }
        final LabelAppearance labelAppearance = this.labelAppearance;
        if (labelAppearance == null) {
            Preconditions.throwUninitializedPropertyAccessException("labelAppearance");
            throw null;
        }
        final Paint paint = this.labelPaint;
        Objects.requireNonNull(labelAppearance);
        Preconditions.checkNotNullParameter(paint, "ds");
        final ColorStateList colorStateList = labelAppearance.colorStateList;
        if (colorStateList != null) {
            paint.setColor(colorStateList.getColorForState(drawableState, 0));
        }
        if (changed) {
            this.invalidate();
        }
    }

    @Override
    public final boolean verifyDrawable(final Drawable drawable) {
        Preconditions.checkNotNullParameter(drawable, "who");
        return drawable == this.getTrack() || drawable == this.getThumb() || super.verifyDrawable(drawable);
    }

    public final boolean getHasOffState() {
            return this.hasOffState;
    }

    /**
     * Turning the off state off while at -1 first moves the value to 0. Layout is then rebuilt,
     * because the off offset shifts every horizontal position.
     */
    public final void setHasOffState(final boolean hasOffState) {
        if (this.hasOffState != hasOffState) {
            this.hasOffState = hasOffState;
            if (!hasOffState && this.value < 0) {
                this.updateValue(0, false, false, true);
            }
            this.layoutTrack(this.getWidth(), this.getHeight());
            this.invalidate();
        }
    }

    public final int getMax() {
            return this.max;
    }

    /**
     * An id that yields no drawable is ignored.
     */
    public final void setTrack(final int resId) {
        final Drawable drawable = this.getContext().getDrawable(resId);
        if (drawable != null) {
            this.setTrack(drawable);
        }
    }

    /**
     * Requires a track to be set already, else it throws. It moves the callback from the old
     * drawable to the new one, then reapplies state and geometry.
     */
    public final void setTrack(final Drawable newDrawable) {
        Preconditions.checkNotNullParameter(newDrawable, "newDrawable");
        final Drawable currentTrack = this.track;
        if (currentTrack != null) {
            if (newDrawable != currentTrack) {
                currentTrack.setCallback((Drawable.Callback)null);
                this.unscheduleDrawable(currentTrack);
                this.track = newDrawable;
                newDrawable.setCallback((Drawable.Callback)this);
                this.updateStateColors();
                this.layoutTrack(this.getWidth(), this.getHeight());
                this.requestLayout();
            }
            return;
        }
        Preconditions.throwUninitializedPropertyAccessException("_track");
        throw null;
    }

    /**
     * Works like setTrack but compares with equals rather than identity; a missing current thumb
     * throws.
     */
    public final void setThumb(final Drawable newThumb) {
        Preconditions.checkNotNullParameter(newThumb, "newThumb");
        final Drawable currentThumb = this.thumb;
        if (currentThumb != null) {
            if (!Preconditions.areEqual(newThumb, currentThumb)) {
                final Drawable previousThumb = this.thumb;
                if (previousThumb != null) {
                    previousThumb.setCallback((Drawable.Callback)null);
                    final Drawable unscheduledThumb = this.thumb;
                    if (unscheduledThumb != null) {
                        this.unscheduleDrawable(unscheduledThumb);
                        newThumb.setCallback((Drawable.Callback)this);
                        this.thumb = newThumb;
                        this.updateStateColors();
                        this.layoutTrack(this.getWidth(), this.getHeight());
                        this.requestLayout();
                    } else {
                        Preconditions.throwUninitializedPropertyAccessException("_thumb");
                        throw null;
                    }
                }
                else {
                    Preconditions.throwUninitializedPropertyAccessException("_thumb");
                    throw null;
                }
            }
        }
        else {
            Preconditions.throwUninitializedPropertyAccessException("_thumb");
            throw null;
        }
    }

    public final Function2 getOnChangeListener() {
            return this.onChangeListener;
    }

    public final void setOnChangeListener(final Function2 onChangeListener) {
            this.onChangeListener = onChangeListener;
    }

    /**
     * The track spans the width inside the padding and is centered on the thumb line with its
     * intrinsic height; the labels and thumb follow from the same line.
     */
    public final void layoutTrack(final int width, final int height) {
        final int computeThumbY = this.computeThumbY(height);
        final int intrinsicHeight = this.getTrack().getIntrinsicHeight();
        this.getTrack().setBounds(this.getPaddingLeft(), computeThumbY - intrinsicHeight / 2, width - this.getPaddingRight(), computeThumbY + intrinsicHeight / 2);
        this.layoutLabels(width, computeThumbY);
        this.positionDrawable(width, this.getThumb(), this.getScaledValue(), computeThumbY);
    }

    // Centers the drawable on the track position for the given fraction; a negative fraction means the off position.
    public final void positionDrawable(final int width, final Drawable drawable, final float fraction, final int centerY) {
        final int centerX;
        if (fraction < 0.0f) {
            centerX = this.getPaddingLeft();
        }
        else {
            // Example: width 300, paddings of 10, off offset 30 and fraction 0.5 give round(0.5 *
            // 250) + 10 + 30 = 165.
            centerX = MathUtils.roundToInt(fraction * (width - this.getPaddingLeft() - this.getPaddingRight() - this.getOffStartOffset())) + this.getPaddingLeft() + this.getOffStartOffset();
        }
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        final int halfWidth = drawable.getIntrinsicWidth() / 2;
        final int left = centerX - halfWidth;
        final int top = centerY - intrinsicHeight / 2;
        final int right = centerX + halfWidth;
        final int bottom = centerY + intrinsicHeight / 2;
        // The background's hotspot bounds follow the thumb, so background effects that use them
        // track it.
        final Drawable background = this.getBackground();
        if (background != null) {
            background.setHotspotBounds(left, top, right, bottom);
        }
        drawable.setBounds(left, top, right, bottom);
    }

    /**
     * Gives static access to the private setVisualValue for code outside an instance.
     */
    public static final void applyVisualValue(final ControlSlider controlSlider, final float visualValue) {
            controlSlider.setVisualValue(visualValue);
    }

    public static final int defaultValue;

    static {
            defaultValue = 0;
    }
}
