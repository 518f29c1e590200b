package dispatch

import androidx.concurrent.futures.ResolvableFuture

/** Holds the future that a running coroutine's outcome is passed on to when it completes. */
class Completer(@JvmField val deferred: ResolvableFuture<Any?>)
