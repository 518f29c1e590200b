package animation

/**
 * The name ActionHandler's state-layer fades use for Compose animation's
 * [androidx.compose.animation.core.TweenSpec].
 */
typealias Tween<T> = androidx.compose.animation.core.TweenSpec<T>
