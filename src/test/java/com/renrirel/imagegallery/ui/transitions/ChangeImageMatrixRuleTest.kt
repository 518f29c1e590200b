/*
 * Captures start values from one ImageView under FIT_CENTER and end values under MATRIX with the
 * identity, asks ChangeImageTransform for its animator, and moves the animator to half its run.
 * The animator writes straight onto the view, so the view's image matrix is read back and compared
 * entry by entry.
 */
package com.renrirel.imagegallery.ui.transitions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import androidx.transition.TransitionValues
import android.animation.ObjectAnimator
import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The gallery's image transition (ChangeImageTransform) animates the image matrix from the start
 * layout's matrix (here FIT_CENTER of a 200x100 image in a 100x100 view: scale 0.5, shifted down
 * 25) to the end matrix value by value: halfway to the identity it applies scale 0.75, shift 12.5.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeImageMatrixRuleTest {

    @Test
    fun halfwayMatrixIsTheValueByValueMeanOfStartAndEnd() {
        val context = RuntimeEnvironment.getApplication()
        val transition = ChangeImageTransform(context, Robolectric.buildAttributeSet().build())
        val view = ImageView(context)
        view.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        // Layout gives the view its 100 x 100 size. FIT_CENTER needs that size to compute the
        // start matrix.
        view.layout(0, 0, 100, 100)

        view.scaleType = ImageView.ScaleType.FIT_CENTER
        val start = TransitionValues(view)
        transition.captureStartValues(start)
        view.scaleType = ImageView.ScaleType.MATRIX
        // The identity set here is used as is only because the scale type is now MATRIX.
        view.imageMatrix = Matrix()
        val end = TransitionValues(view)
        transition.captureEndValues(end)

        val animator = transition.createAnimator(FrameLayout(context), start, end) as ObjectAnimator
        // Sets the animated fraction directly without starting the animator, so the matrix is
        // written at once.
        animator.setCurrentFraction(0.5f)

        val values = FloatArray(9)
        view.imageMatrix.getValues(values)
        // Each entry is the mean of start and end. Scale is (0.5 + 1) / 2 = 0.75 and the y shift
        // is (25 + 0) / 2 = 12.5. getValues is in row order, so index 5 is the y translation.
        assertArrayEquals(floatArrayOf(0.75f, 0f, 0f, 0f, 0.75f, 12.5f, 0f, 0f, 1f), values, 1e-4f)
    }
}
