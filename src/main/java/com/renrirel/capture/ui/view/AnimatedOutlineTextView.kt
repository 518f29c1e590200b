/*
 * Draws a styled outline drawable and a second state drawable behind this TextView's text, with
 * both sharing one rectangle sized from a collapse factor. At factor 0 the rectangle fills the
 * view, and at factor 1 it becomes a centered square whose corner radius is half its side, so it
 * reads as a circle. The bounds are recomputed and the view redrawn whenever either observed
 * property is assigned and on every layout pass. Drawable state changes go to both drawables, and
 * both drawables send invalidation and scheduling back to this view.
 */
package com.renrirel.capture.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.renrirel.capture.R
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * A TextView with an outline that animates between the full bounds of the view and a circle.
 */
@SuppressLint("AppCompatCustomView")
internal class AnimatedOutlineTextView(
    context: Context,
    attrs: AttributeSet?
) : TextView(context, attrs, 0, R.style.Widget_AnimatedOutlineTextView) {

    /**
     * How much the outline should be collapsed, where 0 fills the view and 1 is a circle.
     */
    private var collapseFactor by Delegates.observable(0f) { _, _, _ ->
        updateOutlineBounds()
    }
    /**
     * State attributes merged into the view's drawable state by onCreateDrawableState, in
     * insertion order.
     */
    private val extraStates = LinkedHashSet<Int>()
    /**
     * Fixed state given to the state drawable while stateDrawableVisibility is not 1.
     */
    private val enabledState = intArrayOf(android.R.attr.state_enabled)

    /**
     * When 1, the state drawable follows the view's drawable state; otherwise it stays in the
     * enabled state.
     */
    private var stateDrawableVisibility by Delegates.observable(0) { _, _, _ ->
        updateOutlineBounds()
    }

    private lateinit var outline: GradientDrawable
    private lateinit var stateDrawable: Drawable

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AnimatedOutlineTextView,
            0,
            R.style.Widget_AnimatedOutlineTextView
        ).apply {
            // mutate() lets the later cornerRadius and bounds changes stay off other users of the
            // same resource; a missing or non-gradient drawable makes the cast throw.
            outline = getDrawable(0)?.mutate() as GradientDrawable
            stateDrawable = getDrawable(1) as Drawable
            recycle()
        }

        // Redraw and schedule animation frames on this view for the drawables.
        outline.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                invalidate()
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                this@AnimatedOutlineTextView.scheduleDrawable(who, what, `when`)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                this@AnimatedOutlineTextView.unscheduleDrawable(who, what)
            }
        }
        stateDrawable.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                invalidate()
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                this@AnimatedOutlineTextView.scheduleDrawable(who, what, `when`)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                this@AnimatedOutlineTextView.unscheduleDrawable(who, what)
            }
        }
        // Delegates.observable runs its handler on every assignment, even of the same value, so
        // this gives both drawables their first bounds, which are all zero before layout.
        stateDrawableVisibility = 0
    }

    private fun updateOutlineBounds() {
        val centerX = width / 2
        val centerY = height / 2
        // With width 200, height 100 and factor 0.5, the outline is 0.5*(100-200)+200 = 150 wide
        // and 100 high, giving left 25, right 175 and a corner radius of 25.
        val dimension = collapseFactor * (min(width, height) - width) + width
        val wOutline = dimension.toInt()
        val hOutline = (collapseFactor * (min(width, height) - height) + height).toInt()

        // Halving with integer division drops a pixel for odd sizes, so 151 yields a 150-wide
        // rectangle.
        val left = centerX - wOutline / 2
        val top = centerY - hOutline / 2
        val right = centerX + wOutline / 2
        val bottom = centerY + hOutline / 2

        outline.setBounds(left, top, right, bottom)
        outline.cornerRadius = collapseFactor * min(width, height) / 2

        // Keeps the state drawable on exactly the outline's rectangle.
        stateDrawable.bounds = outline.bounds

        invalidate()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        val currentState = drawableState
        outline.state = currentState

        if (stateDrawableVisibility == 1) {
            stateDrawable.state = currentState
        } else {
            stateDrawable.state = enabledState
        }
        // Before the first layout, the state drawable skips its transition, so it appears already
        // in its current state, and any animatable current frame is started.
        if (!isLaidOut) {
            stateDrawable.jumpToCurrentState()

            val icon = stateDrawable.current
            if (icon is Animatable) {
                icon.start()
            }
        }

        invalidate()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The super constructor calls this before extraStates is initialized.
        if (extraStates != null) {
            // Asks for room for the extra states so that mergeDrawableStates can write them into
            // the free slots of the returned array.
            val drawableState = super.onCreateDrawableState(extraSpace + extraStates.size)
            View.mergeDrawableStates(drawableState, extraStates.toIntArray())?.let { return it }
        }
        return super.onCreateDrawableState(extraSpace)
    }

    override fun onDraw(canvas: Canvas) {
        // Outline first, then the state drawable, then the text, so the text stays on top.
        outline.draw(canvas)
        stateDrawable.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateOutlineBounds()
    }
}
