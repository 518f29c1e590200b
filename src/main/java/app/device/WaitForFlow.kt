/*
 * Forwards every device state change to onStateChanged; never returns normally.
 */
package app.device

class WaitForFlow(
    private val repo: BluetoothDevice2,
) {

    suspend operator fun invoke(): Nothing = repo.state.collect {
        repo.onStateChanged(it)
    }
}
