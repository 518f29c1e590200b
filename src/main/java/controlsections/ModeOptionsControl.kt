package controlsections

import ui.control.ControlTypeE

/**
 * The name ActionHandler's control-sections branch uses for [ControlTypeE], the shutter-speed
 * control, after the ISO control.
 */
val ModeOptionsControl: ControlTypeE
    get() = ControlTypeE.INSTANCE
