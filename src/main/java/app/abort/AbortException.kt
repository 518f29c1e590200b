package app.abort

import kotlinx.coroutines.CancellationException

/**
 * Ends a flow collection early; token is the collector that threw it, so only that collector's
 * owner swallows it (the same scheme as kotlinx.coroutines' takeWhile).
 */
class AbortException(@JvmField val token: Any) : CancellationException("Flow was aborted, no more elements needed")
