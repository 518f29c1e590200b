package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SourceCollector(
    private val source: Flow<Any?>,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Collects the whole source flow inside the given scope.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = pg.e.L(source)
}
