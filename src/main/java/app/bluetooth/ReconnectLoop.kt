package app.bluetooth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class ReconnectLoop(private val owner: GattConnectionMachine) {

    suspend fun run(scope: CoroutineScope) {
        // The state flow is turned into a channel so each new state can race the timeout inside
        // select.
        val states = owner.stateFlow.produceIn(scope)
        // Null when the channel closes before any state arrives.
        var state: ConnectionState? = states.receiveCatching().getOrNull()
        while (scope.isActive) {
            // Any new state restarts the five-second window, since the timeout clause is rebuilt
            // on each pass.
            state = select<ConnectionState?> {
                states.onReceive { it }
                // Only these states time out when no new state arrives within five seconds
                if (state is PendingState || state is SetupState || state is SubscribingState) {
                    onTimeout(5000L) { owner.handleTimeout(state) }
                }
            }
        }
    }
}
