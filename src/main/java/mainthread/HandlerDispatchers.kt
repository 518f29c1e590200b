/*
 * Builds a coroutine dispatcher on an Android Handler's thread, choosing the immediate variant on
 * request.
 */
package mainthread

import android.os.Handler
import kotlinx.coroutines.android.asCoroutineDispatcher

/** The coroutines library's Android dispatcher type, under the name [MainDispatchers] uses. */
typealias MainDispatcherBase = kotlinx.coroutines.android.HandlerDispatcher

/**
 * The library's dispatcher that runs blocks on [handler]'s thread; with [invokeImmediately] it is
 * the immediate one, which runs at once when already on that thread.
 */
fun HandlerDispatcher(handler: Handler, name: String?, invokeImmediately: Boolean): MainDispatcherBase {
    val dispatcher = handler.asCoroutineDispatcher(name)
    // The immediate one skips posting when already on the handler's looper; the other always
    // posts, even from that thread.
    return if (invokeImmediately) dispatcher.immediate else dispatcher
}
