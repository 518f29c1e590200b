package controlsections

import ui.control.ValueLeafAlt

/**
 * The name ActionHandler's control-sections branch uses for [ValueLeafAlt], the warmth-effect
 * control of Smart mode.
 */
val ManualAdvancedControl: ValueLeafAlt
    get() = ValueLeafAlt.INSTANCE
