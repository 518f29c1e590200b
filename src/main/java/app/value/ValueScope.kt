package app.value

import app.listener.ChangeListener

/**
 * What ChainedCollector kind 9 emits for a non-null value: the value with the chain's action.
 * Nothing in the app builds that kind; the sources show no more of it.
 */
class ValueScope(
    @JvmField val action: ChangeListener,
    @JvmField val value: Any,
)
