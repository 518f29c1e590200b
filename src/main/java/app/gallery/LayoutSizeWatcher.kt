/*
 * Reports a view's size into a producer channel, either once right away or on each layout change,
 * until the channel is closed.
 */
package app.gallery

import android.util.Size
import android.view.View
import androidx.core.view.ViewCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LayoutSizeWatcher(
    private val view: View,
) {

    suspend operator fun invoke(
        scope: ProducerScope<Size>,
    ) {
        // If attached with no layout pending, the current size is sent once and no listener is
        // added.
        val needsUpdate = ViewCompat.isAttachedToWindow(view) && !view.isLayoutRequested
        val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            scope.trySend(Size(v.width, v.height))
        }
        if (needsUpdate) scope.trySend(Size(view.width, view.height))
        else view.addOnLayoutChangeListener(listener)
        // Keeps the producer open until the collector cancels; the layout listener is then removed.
        scope.awaitClose { view.removeOnLayoutChangeListener(listener) }
    }

}
