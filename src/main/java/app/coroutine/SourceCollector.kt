package app.coroutine

import wh.c0_2
import zh.Flow

class SourceCollector(
    private val source: Flow<Any?>,
) : suspend (c0_2) -> Any? {

    /**
     * Collects the whole source flow inside the given scope.
     */
    override suspend fun invoke(scope: c0_2): Any? = pg.e.L(source)
}
