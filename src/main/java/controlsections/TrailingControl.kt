package controlsections

import ui.control.ValueAbsent

/**
 * The name ActionHandler's control-sections branch uses for [ValueAbsent], the auto/manual control
 * (its coach-mark page is AutoManualControlPage), which goes last.
 */
val TrailingControl: ValueAbsent
    get() = ValueAbsent.INSTANCE
