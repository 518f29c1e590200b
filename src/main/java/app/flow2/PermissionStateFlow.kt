/*
 * Turns each PermissionStatus into an action object and emits it upstream.
 */
package app.flow2

import app.actions.DefaultActions
import kotlinx.coroutines.flow.FlowCollector

class PermissionStateFlow(
    private val upstream: FlowCollector<Any>,
    private val viewModel: PermissionViewModel,
    private val kind: Int
) : FlowCollector<PermissionStatus> {

    /**
     * Kind 0 gives base 0 and any other kind gives 2, so the offsets below span 0–1 or 2–3. For
     * example, kind 1 with ordinal 2 yields EnableBluetoothAction(viewModel, 3).
     */
    private val clickEffectBase =
        if (kind == 0) 0 else 2

    // Maps each state to the action offered to the user.
    override suspend fun emit(value: PermissionStatus) {
        // Ordinal 0 emits a shared default action instead of a new object, and ordinals above 2
        // throw NoWhenBranchMatchedException.
        upstream.emit(
            when (value.ordinal) {
                0 ->
                    if (clickEffectBase == 0) DefaultActions.bluetooth else DefaultActions.location

                1 -> EnableBluetoothAction(
                    viewModel,
                    clickEffectBase + 0
                )

                2 -> EnableBluetoothAction(
                    viewModel,
                    clickEffectBase + 1
                )

                else -> throw NoWhenBranchMatchedException()
            }
        )
    }
}
