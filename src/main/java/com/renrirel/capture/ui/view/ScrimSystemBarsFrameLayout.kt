package com.renrirel.capture.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import com.renrirel.capture.R

/**
 * Implementation of [FrameLayout] that pads its content by the system window insets and draws
 * scrims over the screen system bars.
 */
internal class ScrimSystemBarsFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, R.style.Widget_ScrimSystemBarsFrameLayout) {

    private lateinit var appBarScrimDrawable: Drawable
    private lateinit var navBarScrimDrawable: Drawable
    private var scrimAlpha = 1f

    init {
        // Let children draw into the padded system bar areas
        clipChildren = false
        // Padding holds the system bar insets; without this the content would be clipped off those
        // areas.
        clipToPadding = false

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ScrimSystemBarsFrameLayout,
            0,
            R.style.Widget_ScrimSystemBarsFrameLayout
        ).apply {
            // Attribute 1 is the app bar scrim and attribute 0 the nav bar scrim.
            appBarScrimDrawable = getDrawable(1) as GradientDrawable
            navBarScrimDrawable = getDrawable(0) as Drawable
            // Scales how much of each inset the scrim covers; 1 covers the whole inset.
            scrimAlpha = getFloat(2, 1f)
            recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after the children so the scrims sit over the content.
        appBarScrimDrawable.draw(canvas)
        navBarScrimDrawable.draw(canvas)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        setPadding(
            insets.systemWindowInsetLeft,
            insets.systemWindowInsetTop,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom,
        )

        // Consume insets here so that children do not receive the insets. We will take care of the padding for children based on the scrims
        return insets.consumeSystemWindowInsets()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: top padding 80 and alpha 0.5 give a scrim 40 pixels tall. Bounds follow padding
        // only when the size changes, so a padding change alone does not resize the scrims.
        appBarScrimDrawable.setBounds(0, 0, w, (paddingTop * scrimAlpha).toInt())
        // Anchored to the bottom edge, with a height that is the scaled bottom padding.
        navBarScrimDrawable.setBounds(0, height - (paddingBottom * scrimAlpha).toInt(), w, height)
    }
}
