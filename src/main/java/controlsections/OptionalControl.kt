package controlsections

import ui.control.ControlTypeF

/**
 * The name ActionHandler's control-sections branch uses for [ControlTypeF], the white-balance
 * control, added only when white balance can be set.
 */
val OptionalControl: ControlTypeF
    get() = ControlTypeF.INSTANCE
