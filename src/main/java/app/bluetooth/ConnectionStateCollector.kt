/*
 * Feeds the machine's events through GattConnectionMachine.reduce one at a time, in arrival order,
 * and stores each resulting state in the machine's state flow. A request is logged and skipped
 * when its connection differs from the one the current state holds. A BaseGattException from
 * reduce is logged, and the state that requestDisconnect returns is stored instead.
 */
package app.bluetooth

import app.bluetooth2.BaseGattException
import app.bluetooth2.GattConnection
import com.renrirel.bluetooth.FeatureBluetoothConnection
import app.logging.LogLevel
import app.logging.FeatureLogger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConnectionStateCollector(private val owner: GattConnectionMachine) : suspend (CoroutineScope) -> Unit {

    /** Launched by the machine in its scope, as a coroutine block. */
    constructor(owner: GattConnectionMachine, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        for (e in owner.eventChannel) {
            // The state is read again for each event, so each reduce starts from the state the
            // previous event left.
            val state = owner.stateFlow.value as StateMachine
            if (e is BaseRequest) {
                // A request is only applied to the connection held by the current state
                val connection: GattConnection? = when (state) {
                    is ConnectingState, is ConnectedState, is ClosedState -> null
                    is LinkState -> state.link.connection
                    is ConnectionRequest -> state.connection
                    is LinkScope -> state.link.connection
                    else -> null
                }
                // A request with a null connection passes while the state is connecting, connected
                // or closed, because those states also yield null.
                if (e.connection != connection) {
                    FeatureLogger.instance.log(FeatureBluetoothConnection.instance, LogLevel.Warning, "Got $e for wrong connection", null)
                    continue
                }
            }
            try {
                owner.stateFlow.value = GattConnectionMachine.reduce(owner, state, e as Result)
            } catch (ex: BaseGattException) {
                FeatureLogger.instance.log(FeatureBluetoothConnection.instance, LogLevel.Warning, "Exception ${ex.message}", ex)
                // The state from before the failed event is passed on, because reduce produced no
                // new one.
                owner.stateFlow.value = owner.requestDisconnect(1000L, state)
            }
        }
    }
}
