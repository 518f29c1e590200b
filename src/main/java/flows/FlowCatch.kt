@file:JvmName("FlowCatch")

package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Flow.catch for Java callers (its name is a Java keyword): values pass through; an error of the
 * upstream goes to the action, which may emit in its place.
 */
fun catchErrors(flow: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable) -> Unit): Flow<Any?> = flow.catch(action)
