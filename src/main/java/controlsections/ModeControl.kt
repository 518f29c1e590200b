package controlsections

import ui.control.ControlTypeD

/**
 * The name ActionHandler's control-sections branch uses for [ControlTypeD], the ISO control, first
 * of the camera controls (ISO comes before shutter speed, as in SettingAdjuster's indexes).
 */
val ModeControl: ControlTypeD
    get() = ControlTypeD.INSTANCE
