package app.coroutine

import wh.c0_2
import zh.Flow

class SourceFirstCollector(
    private val source: Flow<Any?>,
) : suspend (c0_2) -> Any? {

    /**
     * Same call as SourceCollector; both defer to pg.e.L.
     */
    override suspend fun invoke(scope: c0_2): Any? = pg.e.L(source)
}
