/*
 * Suspends until the source emits, then returns that value and stops collecting. An empty flow
 * throws NoSuchElementException.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SourceFirstCollector(
    private val source: Flow<Any?>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = source.first()
}
