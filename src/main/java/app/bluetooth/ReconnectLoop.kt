package app.bluetooth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class ReconnectLoop(private val owner: GattConnectionMachine) : suspend (CoroutineScope) -> Unit {

    /** Launched by the machine in its scope, as a coroutine block. */
    constructor(owner: GattConnectionMachine, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // The state flow is turned into a channel so each new state can race the timeout inside
        // select.
        val states = owner.stateFlow.produceIn(scope)
        // Null when the channel closes before any state arrives.
        var state = states.receiveCatching().getOrNull() as StateMachine?
        while (scope.isActive) {
            // Any new state restarts the five-second window, since the timeout clause is rebuilt
            // on each pass.
            state = select<StateMachine?> {
                states.onReceive { it as StateMachine? }
                // Only these states time out when no new state arrives within five seconds
                if (state is ConnectionRequest) {
                    onTimeout(5000L) { GattConnectionMachine.handleTimeout(owner); state }
                }
            }
        }
    }
}
