package app.actions

import app.connect.ConnectDeviceItem
import kotlinx.coroutines.flow.StateFlow

/**
 * A setup step of the Bluetooth setup list: its text, icon and button text (string and drawable
 * resources), whether it is done, the button's action and, where given, whether the button is
 * enabled (a step tied to an earlier one waits for it).
 */
class SetupAction(
    @JvmField val text: Int,
    @JvmField val icon: Int,
    @JvmField val buttonText: Int,
    @JvmField val done: StateFlow<Boolean>,
    @JvmField val action: (() -> Any?)? = null,
    @JvmField val enabled: StateFlow<Boolean>? = null,
) : ConnectDeviceItem(text.toString())
