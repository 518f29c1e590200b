package app.devicegroups

import app.coroutine2.FlashItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Runs [FlashGroupLambda] in its own coroutine scope for the given collector. */
class FlashGroupLoaderLambda(
    private val groups: List<FlashItem>,
    private val resolver: ManualPowerCoordinator,
) {
    /**
     * Controllers and bindings live in this coroutineScope, so cancelling the collection tears
     * them down together.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        coroutineScope {
            FlashGroupLambda(collector, groups, resolver)(this)
        }
    }
}
