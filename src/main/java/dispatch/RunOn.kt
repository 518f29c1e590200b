@file:JvmName("RunOn")

package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** The name BrightRowCoroutine uses for kotlinx.coroutines' withContext. */
suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)
