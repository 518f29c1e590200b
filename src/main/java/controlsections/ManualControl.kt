package controlsections

import ui.control.ValueLeaf

/**
 * The name ActionHandler's control-sections branch uses for [ValueLeaf], the contrast-effect
 * control of Smart mode.
 */
val ManualControl: ValueLeaf
    get() = ValueLeaf.INSTANCE
