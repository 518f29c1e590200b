/*
 * A suspend function value over a FlowCollector. Each invoke builds a LoadAllTask from the
 * collector, the store and the groups, then runs it. The extra constructor drops its continuation.
 */
package modes

import app.loader.LoadAllTask
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that loads the given flash groups of [store] into the collector (through
 * [LoadAllTask]) and keeps them live until the collection is cancelled.
 */
class ModeStoreEmitter(
    private val store: ModeStore,
    private val groups: List<*>,
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The form SuspendBody builds: the continuation is not used. */
    constructor(store: ModeStore, groups: List<*>, continuation: kotlin.coroutines.Continuation<*>?) : this(store, groups)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // toList copies the list, so changes made after construction to the list passed in do not
        // reach a load.
        LoadAllTask(collector, store, groups.toList()).run()
    }
}
