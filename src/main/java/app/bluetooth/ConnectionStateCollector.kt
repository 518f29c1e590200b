package app.bluetooth

import app.bluetooth2.BaseGattException
import app.bluetooth2.GattConnection
import com.renrirel.bluetooth.FeatureBluetoothConnection
import app.logging.LogLevel
import app.logging.FeatureLogger

/**
 * Single consumer that turns queued events into the next state; the state is read once per event,
 * so reduce always sees the value the event was checked against.
 */
class ConnectionStateCollector(private val owner: GattConnectionMachine) {

    suspend fun collect() {
        for (e in owner.events) {
            val state = owner.stateFlow.value
            if (e is BaseRequest) {
                // A request is only applied to the connection held by the current state
                val connection: GattConnection? = when (state) {
                    is ConnectingState, is ConnectedState, is ClosedState -> null
                    is LinkState -> state.link
                    is PendingState -> state.link
                    is SetupState -> state.link
                    is SubscribingState -> state.link
                    is SubscribedState -> state.session.link
                    is ReadyState -> state.session.link
                }
                // A request tagged with a stale link, or any request while connecting, connected
                // or closed (where the expected connection is null), is dropped without changing
                // the state.
                if (e.connection != connection) {
                    FeatureLogger.instance.log(FeatureBluetoothConnection.instance, LogLevel.Warning, "Got $e for wrong connection", null)
                    continue
                }
            }
            try {
                owner.stateFlow.value = owner.reduce(state, e)
            } catch (ex: BaseGattException) {
                FeatureLogger.instance.log(FeatureBluetoothConnection.instance, LogLevel.Warning, "Exception ${ex.message}", ex)
                owner.stateFlow.value = owner.sendTimeout(1000L, state)
            }
        }
    }
}
