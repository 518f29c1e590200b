/*
 * Gives Compose foundation's interaction classes local names. Each alias is the same type, so an
 * is-check or when branch on an alias matches the library's interaction exactly and adds no
 * behaviour of its own.
 */
package interaction

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction

/*
 * The names ActionHandler's state-layer branch uses for Compose foundation's interactions: presses
 * select and deselect a control, hover, focus and drag starts and ends drive the layer's fades.
 */

typealias Interaction = androidx.compose.foundation.interaction.Interaction

typealias PendingStateEvent = PressInteraction.Press

typealias ActionRunnerEvent = PressInteraction.Release

/**
 * Compose emits this instead of a release when a press ends without completing, so every press
 * ends with either this or a release.
 */
typealias PressCancelEvent = PressInteraction.Cancel

typealias SwitchLambdaEvent = HoverInteraction.Enter

typealias SwitchLambdaExitEvent = HoverInteraction.Exit

typealias FocusEvent = FocusInteraction.Focus

typealias UnfocusEvent = FocusInteraction.Unfocus

typealias DragStartEvent = DragInteraction.Start

typealias DragStopEvent = DragInteraction.Stop

typealias DragCancelEvent = DragInteraction.Cancel
