/*
 * Follows the view's surface state, rendering frames while a surface exists and discarding them
 * otherwise. On exit it closes the image channel and closes any image still queued.
 */
package app.preview

import app.camera3.AvailableSurface
import app.camera3.ChannelValueB as SurfaceState
import app.camera3.UnavailableSurface
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal class PreviewLoop(private val renderer: PreviewRenderer) {
    suspend fun run() {
        try {
            // collectLatest cancels the current render or drain whenever a new state arrives.
            renderer.viewStateFlow.collectLatest { state: SurfaceState ->
                when (state) {
                    is UnavailableSurface -> renderer.drainImages()
                    is AvailableSurface -> renderer.renderToSurface(state.nativeSurface)
                }
            }
        } finally {
            renderer.imageChannel.close()
            withContext(NonCancellable) {
                ImageDrainer(renderer.imageChannel).drain()
            }
        }
    }
}
