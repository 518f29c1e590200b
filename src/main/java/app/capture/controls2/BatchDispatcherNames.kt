package app.capture.controls2

import ui.control.ControlBase
import ui.control.ControlItem

/*
 * The names BatchDispatcher uses for the capture settings of a [CaptureState]. Its twin
 * app.capture.controls.BaseSettingBinder reads the real names at the same step: it takes one
 * [CaptureStateId] of the list and maps `stateId.settings.setting` by the same setting types
 * (ControlType, SwitchType, ValueAbsent, ...) to the same onboarding pages.
 */

/**
 * The name BatchDispatcher uses for [CaptureState.settings]. The Java field is a raw list;
 * SettingsListObserver submits it to the settings adapter, whose holders (BaseSettingBinder) take
 * each item as a [CaptureStateId].
 */
@Suppress("UNCHECKED_CAST")
val CaptureState.frames: List<CaptureStateId>
    get() = settings as List<CaptureStateId>

/** The name BatchDispatcher uses for [ControlItem.setting], the item's setting. */
val ControlItem.settings: ControlBase
    get() = setting
