/*
 * Wraps every received ValueSink in a ModeValueHolder that carries the fixed scope and argument,
 * and passes it upstream.
 */
package app.devicegroups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import temperature.ValueSink

class StatusFlowWrapper(
    private val upstream: FlowCollector<ModeValueHolder>,
    private val scope: CoroutineScope,
    private val argument: Any?,
    private val kind: Int
) : FlowCollector<ValueSink> {

    /**
     * Kind 0 and kind 1 are passed through unchanged, and any other value, such as 5 or -1, is
     * stored as 2. The holder's kind is therefore always 0, 1 or 2.
     */
    override suspend fun emit(value: ValueSink) {

        upstream.emit(
            when (kind) {

                0 -> ModeValueHolder(
                    clickEffect = value,
                    scope = scope,
                    viewModel = argument,
                    kind = 0
                )

                1 -> ModeValueHolder(
                    clickEffect = value,
                    scope = scope,
                    viewModel = argument,
                    kind = 1
                )

                else -> ModeValueHolder(
                    clickEffect = value,
                    scope = scope,
                    viewModel = argument,
                    kind = 2
                )

            }
        )
    }
}
