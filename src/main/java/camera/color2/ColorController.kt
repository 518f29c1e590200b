/*
 * Interface that exposes white balance as a flow of ColorPair values for collectors to follow.
 */
package camera.color2

import config.ColorPair
import kotlinx.coroutines.flow.Flow

/** A camera session's colour settings: the white balance (temperature and tint) it works with, as a flow. */
interface ColorController {
    val colorFlow: Flow<ColorPair>
}
