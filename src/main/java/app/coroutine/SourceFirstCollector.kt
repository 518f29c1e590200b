package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SourceFirstCollector(
    private val source: Flow<Any?>,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Same call as SourceCollector; both defer to pg.e.L.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = pg.e.L(source)
}
