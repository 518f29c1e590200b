/*
 * Animates an ImageView's image matrix between two transition states. Both capture methods record
 * view size, drawable size, a copy of the image matrix and the scale type, but only for visible
 * ImageViews that have a drawable. createAnimator rebuilds the matrix that the start scale type
 * would give the end drawable in the start view size. It then animates from that matrix to the
 * recorded end matrix with outline clipping on.
 */
package com.renrirel.imagegallery.ui.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.transition.Transition
import androidx.transition.TransitionValues
import app.animation.OutlineClipListener
import app.animation.Size2
import kotlin.math.roundToInt

@SuppressLint("NewApi")
internal class ChangeImageTransform(context: Context, attrs: AttributeSet) : Transition(context, attrs) {

    /**
     * Passed to ObjectAnimator as the property through which each interpolated Matrix is set on
     * the view.
     */
    private val matrixProperty = ClassProperty(Matrix::class.java)

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        val values = transitionValues.values
        if (view is ImageView && view.visibility == View.VISIBLE) {
            val drawable = view.drawable ?: return
            values["renrirel.changeImageTransform:viewSize"] = Size2(view.width, view.height)
            values["renrirel.changeImageTransform:drawableSize"] =
                Size2(drawable.intrinsicWidth, drawable.intrinsicHeight)
            // Copied so the stored value is a snapshot that later changes to the view's matrix
            // cannot alter.
            values["renrirel.changeImageTransform:matrix"] = Matrix(view.imageMatrix)
            values["renrirel.changeImageTransform:scaleType"] = view.scaleType
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }

        // Only the start view size and scale type, plus the end drawable size and matrix, are
        // used; any missing value cancels the animation.
        val startViewSize = startValues.values["renrirel.changeImageTransform:viewSize"] as? Size2 ?: return null
        val endDrawableSize = endValues.values["renrirel.changeImageTransform:drawableSize"] as? Size2 ?: return null
        val endMatrix = endValues.values["renrirel.changeImageTransform:matrix"] as Matrix? ?: return null
        val startScaleType =
            startValues.values["renrirel.changeImageTransform:scaleType"] as ImageView.ScaleType? ?: return null

        val drawableWidth = endDrawableSize.width
        val drawableHeight = endDrawableSize.height
        val viewWidth = startViewSize.width
        val viewHeight = startViewSize.height
        val startMatrix = when (startScaleType) {
            ImageView.ScaleType.CENTER_CROP -> {
                val widthScale: Float
                val heightScale: Float
                var dx = 0f
                var dy = 0f
                // A cross-multiplied aspect check: when the drawable is relatively wider, its
                // height fills the view and the sides are cropped. For example, a 200x100 drawable
                // in a 100x100 view gives 20000 > 10000, a scale of 1.0 and dx = (100 - 200) * 0.5
                // = -50.
                if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
                    widthScale = viewHeight.toFloat() / drawableHeight
                    heightScale = widthScale
                    dx = (viewWidth - drawableWidth * widthScale) * 0.5f
                } else {
                    widthScale = viewWidth.toFloat() / drawableWidth
                    heightScale = widthScale
                    dy = (viewHeight - drawableHeight * heightScale) * 0.5f
                }
                Matrix().apply {
                    setScale(widthScale, heightScale)
                    postTranslate(dx.roundToInt().toFloat(), dy.roundToInt().toFloat())
                }
            }
            ImageView.ScaleType.FIT_CENTER -> {
                val drawableRect = RectF(0f, 0f, drawableWidth.toFloat(), drawableHeight.toFloat())
                val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
                Matrix().apply {
                    // CENTER scales uniformly so the whole drawable fits and is centered; a
                    // 200x100 drawable in a 100x100 view gets a scale of 0.5 and a vertical offset
                    // of 25.
                    setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER)
                }
            }
            else -> {
                // Other scale types are not reproduced, so no animation runs.
                return null
            }
        }

        val imageView = endValues.view as ImageView
        imageView.animateTransform(startMatrix)
        val originalClip = imageView.clipToOutline
        // Clipping to the outline keeps the moving image inside the view's outline, and the
        // earlier setting is handed to OutlineClipListener.
        imageView.clipToOutline = true
        val animator = ObjectAnimator.ofObject(imageView, matrixProperty, MatrixEvaluator(), startMatrix, endMatrix)
        animator.addListener(OutlineClipListener(imageView, originalClip))
        return animator
    }

    /**
     * Declares the keys that captureValues records, so these are the values the framework compares
     * between the start and end states.
     */
    override fun getTransitionProperties() =
        arrayOf(
            "renrirel.changeImageTransform:matrix",
            "renrirel.changeImageTransform:viewSize",
            "renrirel.changeImageTransform:drawableSize",
            "renrirel.changeImageTransform:scaleType"
        )
}
