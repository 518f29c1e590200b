/*
 * Builds the flash prompt from a FlashPromptState as a column of four composables, each reading
 * its own part of the state: two string resources, a connection flag collected from a flow, and
 * two clickable labels. Each button builds an ActionRunner from the state and an index, 0 for
 * cancel and 1 for calibrate, and runs it on click. throwOnFailure only passes its argument on to
 * coroutines.PacketFactory; the file is exposed to Java under the name PacketFactory.
 */
@file:JvmName("PacketFactory")

package prompt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.calibration2.ActionRunner
import app.calibration2.FlashPromptState
import com.renrirel.capture.R
import kotlinx.coroutines.flow.Flow

/*
 * The calibration screen's flash prompt (calibration required or voluntary): title, explanation,
 * whether a light is connected, and the calibrate and cancel buttons.
 */

/** The whole prompt for state, as the calibration content shows it. */
@Composable
fun promptContent(state: FlashPromptState) {
    Column {
        promptTitle(state)
        promptExplanation(state)
        promptFlashStatus(state)
        promptButtons(state)
    }
}

/** The prompt's title. */
@Composable
fun promptTitle(state: FlashPromptState) {
    BasicText(stringResource(state.titleRes))
}

/** The prompt's explanation. */
@Composable
fun promptExplanation(state: FlashPromptState) {
    BasicText(stringResource(state.explanationRes))
}

/** Says that no light is connected while the prompt's flash flow reports none. */
@Composable
fun promptFlashStatus(state: FlashPromptState) {
    @Suppress("UNCHECKED_CAST")
    val connected by (state.hasConnectedFlash as Flow<Boolean>).collectAsState(initial = false)
    if (!connected) {
        BasicText(stringResource(R.string.calibration_failed_no_flash_connected))
    }
}

/** Calibrate runs the prompt's primary action, cancel its secondary one. */
@Composable
fun promptButtons(state: FlashPromptState) {
    Row {
        // A new ActionRunner is built on each click and invoked at once, with no arguments.
        BasicText(stringResource(android.R.string.cancel), Modifier.clickable(onClick = { ActionRunner(state, 0).invoke() }))
        BasicText(stringResource(R.string.action_calibrate), Modifier.clickable(onClick = { ActionRunner(state, 1).invoke() }))
    }
}

/** Rethrows the failure that a coroutine step was resumed with (kotlin.ResultKt.throwOnFailure). */
fun throwOnFailure(result: Any?) {
    coroutines.PacketFactory.throwOnFailure(result)
}
