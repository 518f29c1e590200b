@file:JvmName("InsetsPaddingValues")

package app.insets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Padding values from sizes in dp (start, top, end, bottom), for Java callers that cannot pass Dp.
 */
fun paddingOf(left: Float, top: Float, right: Float, bottom: Float): PaddingValues =
    PaddingValues(left.dp, top.dp, right.dp, bottom.dp)
