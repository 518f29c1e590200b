package com.renrirel.imagegallery.ui.transitions

/**
 * Interpolates two matrices value by value: Material's MatrixEvaluator under the name the
 * transition uses.
 */
internal class MatrixEvaluator : com.google.android.material.animation.MatrixEvaluator()
