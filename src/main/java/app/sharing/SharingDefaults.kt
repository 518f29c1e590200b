/*
 * A single shared SharingStarted value, so every view model uses the same stop timeout.
 */
package app.sharing

import kotlinx.coroutines.flow.SharingStarted

/**
 * How the view models share their state flows: upstream runs while the screen collects them and
 * for five seconds after, so a configuration change does not restart it.
 */
object SharingDefaults {
    /**
     * JvmField exposes started to Java callers as a static field, with no getter.
     */
    @JvmField
    val started: SharingStarted = SharingStarted.WhileSubscribed(5_000)
}
