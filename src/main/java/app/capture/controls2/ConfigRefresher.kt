package app.capture.controls2

import app.capture.settings.ActionType
import ui.control.ControlType
import ui.control.SettingWidgetItem
import ui.control.ValueAbsent

/**
 * Collects the values of the selected setting into [CaptureControlsViewModel.selectedControl];
 * clears it when there is no setting or the setting has no value flow.
 */
internal suspend fun CaptureControlsViewModel.ConfigRefresher(config: SettingWidgetItem?) {
    val valueFlow = config?.valueFlow
    // With no config or no value flow, the selection is cleared once and nothing is collected.
    if (valueFlow == null) {
        selectedControl.k(null)
    } else {
        // This collect suspends until the flow completes or the caller is cancelled.
        valueFlow
            .filterScreenSleep()
            .collect { validValue ->
                if (validValue == null) {
                    // A null value clears the selection but collection continues.
                    selectedControl.k(null)
                } else {
                    // The first matching branch wins, so a value that is several of these types
                    // gets the earlier state.
                    val newValue = when (val value = validValue) {
                        is ValueAbsent -> State.AutoManualState(value.isAuto, value)
                        is ControlType -> State.SwitchState(value.isOn, value)
                        is ActionType -> State.LongPressState(value.longPressValue, value)
                        else -> State.DefaultSettingState(value)
                    }

                    selectedControl.k(newValue)
                }
            }
    }
}
