/*
 * Composable building blocks for a message step. messageContent stacks a header built from
 * titleRes and iconRes, the message text, and a row of buttons. messageButton turns each
 * ButtonModel into clickable text. A null button leaves its slot out of the row.
 */
@file:JvmName("ColorMath")

package message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.calibration2.ButtonModel
import app.calibration2.CalibrationMessageState
import app.calibration2.InvokeActionAdapter
import content.messageHeader

/*
 * The calibration screen's message step (done, failed, incompatible): header, message and its
 * buttons.
 */

/** A message step: icon and title, the message, then the secondary and primary buttons, each if any. */
@Composable
fun messageContent(state: CalibrationMessageState) {
    Column {
        messageHeader(state.titleRes, state.iconRes)
        BasicText(stringResource(state.messageRes))
        Row {
            // The secondary button is added before the primary, so it comes first in the row.
            state.secondaryButton?.let { messageButton(it) }
            state.primaryButton?.let { messageButton(it) }
        }
    }
}

/** One button: its title, running its action when clicked. */
@Composable
private fun messageButton(button: ButtonModel) {
    // Each click builds a new InvokeActionAdapter with kind 0 and invokes it at once.
    BasicText(stringResource(button.title), Modifier.clickable(onClick = { InvokeActionAdapter(button, 0).invoke() }))
}
