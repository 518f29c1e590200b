/*
 * Lets an animator drive an ImageView's image matrix through the Property interface.
 */
package com.renrirel.imagegallery.ui.transitions

import android.graphics.Matrix
import android.util.Property
import android.widget.ImageView

/**
 * The image matrix of an ImageView as an animatable property: each value is applied with
 * ImageView.animateTransform; it is write-only, so get returns null.
 */
internal class ClassProperty(type: Class<Matrix>) : Property<ImageView, Matrix>(type, "animatedTransform") {

    override fun set(view: ImageView, value: Matrix?) {
        view.animateTransform(value)
    }

    /**
     * With get returning null, an animator cannot read a start value, so each animation must
     * supply both ends.
     */
    override fun get(view: ImageView): Matrix? = null
}
