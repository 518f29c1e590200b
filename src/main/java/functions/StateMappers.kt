package functions

import app.bluetooth2.BluetoothState
import toggle.ToggleState

/** The mappings of the Bluetooth setup screen's state flows to their on/off flags. */
object StateMappers {
    /** Location services count as on only in state On. */
    @JvmField
    val location: (ToggleState) -> Boolean = { it == ToggleState.On }

    /** Bluetooth counts as on only when the adapter is On. */
    @JvmField
    val bluetooth: (BluetoothState) -> Boolean = { it == BluetoothState.On }
}
