package flowops

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * The name CameraCoroutine uses for kotlinx.coroutines' flow operators (FlowKt): transformLatest,
 * distinctUntilChanged, emitAll and flowOf.
 */
object FlowOps {
    /** kotlinx.coroutines' Flow.transformLatest. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T, R> switchTransform(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transformLatest(transform)

    /** kotlinx.coroutines' Flow.distinctUntilChanged. */
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** kotlinx.coroutines' FlowCollector.emitAll. */
    suspend fun <T> emitFrom(collector: FlowCollector<T>, flow: Flow<T>) = collector.emitAll(flow)

    /** kotlinx.coroutines' flowOf. */
    fun <T> just(value: T): Flow<T> = flowOf(value)
}
