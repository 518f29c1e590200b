package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/**
 * The name ActionHandler's state-layer fades use for Compose animation's
 * [androidx.compose.animation.core.LinearEasing].
 */
val LinearCurve: Easing
    get() = LinearEasing
