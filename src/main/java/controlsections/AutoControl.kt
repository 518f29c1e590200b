package controlsections

import ui.control.EmptyControl

/**
 * The name ActionHandler's control-sections branch uses for [EmptyControl], the no-light entry
 * shown in Pro mode without an active flash group.
 */
val AutoControl: EmptyControl
    get() = EmptyControl.INSTANCE
