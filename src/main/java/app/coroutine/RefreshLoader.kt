/*
 * Refreshes source.firmware from the device. It maps device state through ItemTypeFilter case 0
 * (LabelState) and FirmwareFlowSelector, and waits a bounded time for the first value. If no value
 * arrives, the previous firmware is kept.
 */
package app.coroutine

import app.device.BluetoothDevice2
import firmware.FirmwareVersion as FirmwareInfo
import app.devices.Device as FlowSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeoutOrNull

class RefreshLoader(
    private val source: DeviceInfo,
    private val flowSource: FlowSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest cancels the running transform whenever a new state arrives.
        val firmwareFlow = (flowSource as BluetoothDevice2).state.transformLatest(
            ItemTypeFilter(0, FirmwareFlowSelector()),
        )
        val unit = Timeouts.unit
        // Kept as the fallback when no value arrives before the timeout
        val current = source.firmware
        // The timeout is 3 of Timeouts.unit, for example 3000 ms when the unit is seconds.
        val timeout = unit.toMillis(3)
        val result = withTimeoutOrNull(timeout, SourceCollector(firmwareFlow))
        source.firmware = (result ?: current) as FirmwareInfo
    }
}
