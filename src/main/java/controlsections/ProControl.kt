package controlsections

import ui.control.OffState

/**
 * The name ActionHandler's control-sections branch uses for [OffState], the flash power control:
 * the first of the two flash controls shown in Pro mode.
 */
val ProControl: OffState
    get() = OffState.INSTANCE
