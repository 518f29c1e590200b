/*
 * Loads the device's color config into its colorConfig state: with a message bus it requests
 * status and takes the first reply, otherwise it uses ColorConfigSource directly.
 */
package app.device

import config.ColorConfigSource
import device.messages.HardwareId
import device.messages.Ping
import device.messages.ReadStatus
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.suspendCancellableCoroutine
import bus.FlowUtils
import kotlin.coroutines.resume

class LoadAndAwait(
    private val source: BluetoothDevice2,
    private val flow: FlowUtils?,
) {

    suspend operator fun invoke() {
        val fallback = ColorConfigSource
        // Whichever of HardwareId or Ping arrives first disposes both subscriptions and resumes:
        // HardwareId maps to a device-specific config, Ping to the fallback.
        val value = if (flow != null) suspendCancellableCoroutine<Any?> { cont ->
            var subscriptions: Collection<DisposableHandle> = emptyList()
            subscriptions = subscriptions + flow.subscribe(
                HardwareId::class,
            ) { message: HardwareId ->
                subscriptions.forEach { it.dispose() }
                cont.resume(source.colorConfigFor(message))
            }
            subscriptions = subscriptions + flow.subscribe(
                Ping::class,
            ) { _: Ping ->
                subscriptions.forEach { it.dispose() }
                cont.resume(fallback)
            }
            // Sent only after both subscriptions exist, so a quick reply is not missed.
            flow.send(ReadStatus.INSTANCE)
            cont.invokeOnCancellation {
                subscriptions.forEach {
                    it.dispose()
                }
            }
        } else fallback
        source.colorConfig.value = value
    }
}
