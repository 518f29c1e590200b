/*
 * Draws the Bluetooth setup list in Compose from a state flow of mixed items, choosing a row by
 * each item's kind. Setup steps show a button until they are done, device and BLE rows hand taps
 * up through onItemClick, BLE rows follow their own flow of names, and the footer calls
 * onHelpClick; state and both callbacks come from the caller.
 */
package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.BleDeviceItem
import app.actions.DeviceFooterItem
import app.actions.DeviceHeaderItem
import app.actions.SetupAction
import app.connect.ConnectDeviceItem
import app.connect.DeviceItem
import com.renrirel.capture.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The Bluetooth setup screen: the list of [state] (setup steps, then the devices found while
 * scanning); tapping a device row calls [onItemClick], the footer calls [onHelpClick].
 */
@Composable
fun BluetoothSetupScreen(
    state: StateFlow<List<*>>,
    onItemClick: (ConnectDeviceItem) -> Unit,
    onHelpClick: () -> Unit,
) {
    // collectAsState starts from the flow's current value and recomposes the screen on each new
    // list.
    val items by state.collectAsState()
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Entries that are not ConnectDeviceItem are dropped; ids must be unique, as LazyColumn
        // rejects duplicate keys.
        items(items.filterIsInstance<ConnectDeviceItem>(), key = { it.id }) { item ->
            when (item) {
                is SetupAction -> SetupActionRow(item)
                is DeviceItem -> DeviceRow(item.name, item, onItemClick)
                is BleDeviceItem -> {
                    // The name is null until the item's flow emits, so the row first shows empty
                    // text; any name type is shown through toString.
                    val name by item.name.collectAsState(initial = null)
                    DeviceRow(name?.toString() ?: "", item, onItemClick)
                }
                is DeviceHeaderItem -> BasicText(
                    stringResource(R.string.flash_connect_device),
                    Modifier.padding(16.dp),
                )
                is DeviceFooterItem -> BasicText(
                    stringResource(R.string.connect_help),
                    Modifier.fillMaxWidth().clickable(onClick = onHelpClick).padding(16.dp),
                )
                else -> Spacer(Modifier.padding(8.dp))
            }
        }
    }
}

/** A setup step: its icon and text and, until it is done, its button. */
@Composable
private fun SetupActionRow(action: SetupAction) {
    val done by action.done.collectAsState()
    // A step with no enabled flow counts as enabled; otherwise the button follows the flow's
    // latest value.
    val enabled = action.enabled?.collectAsState()?.value ?: true
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Image(painterResource(action.icon), contentDescription = null)
        Column(Modifier.padding(start = 16.dp)) {
            BasicText(stringResource(action.text))
            // Copied to a local so the null check below also holds where the lambda calls it.
            val onClick = action.action
            if (!done && onClick != null) {
                BasicText(
                    stringResource(action.buttonText),
                    Modifier.clickable(enabled = enabled) { onClick() }.padding(top = 8.dp),
                )
            }
        }
    }
}

/** A device row showing its name; tapping it hands the item to [onItemClick]. */
@Composable
private fun DeviceRow(name: String, item: ConnectDeviceItem, onItemClick: (ConnectDeviceItem) -> Unit) {
    // clickable comes before padding, so the padded area responds to taps too.
    BasicText(name, Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp))
}
