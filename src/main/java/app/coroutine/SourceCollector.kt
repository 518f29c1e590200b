/*
 * Returns the flow's first value. first() throws NoSuchElementException when the flow completes
 * without emitting.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SourceCollector(
    private val source: Flow<Any?>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = source.first()
}
