package app.devicegroups

import app.coroutine2.FlashItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Runs [GroupLoadLambda] in its own coroutine scope for the given collector. */
class GroupLoaderLambda(
    private val store: TemperatureCoordinator,
    private val groups: List<FlashItem>
) {
    /**
     * coroutineScope ties every flow started by the loader to this call, so cancelling the
     * collection stops them all.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        coroutineScope {
            GroupLoadLambda(collector, store, groups)(this)
        }
    }
}
