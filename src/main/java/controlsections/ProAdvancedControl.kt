package controlsections

import ui.control.OnState

/**
 * The name ActionHandler's control-sections branch uses for [OnState], the flash colour temperature
 * control: the second of the two flash controls shown in Pro mode.
 */
val ProAdvancedControl: OnState
    get() = OnState.INSTANCE
