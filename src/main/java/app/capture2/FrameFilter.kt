/*
 * A fun interface, so a Kotlin lambda taking the configuration list can be passed as the filter.
 */
package app.capture2

import camera.ImageConfiguration

/**
 * Picks, from the image configurations of the open image sessions, those whose streams a capture
 * writes into.
 */
fun interface FrameFilter {
    fun filter(configurations: List<ImageConfiguration>): Collection<ImageConfiguration>
}
