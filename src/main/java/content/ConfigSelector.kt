/*
 * Compose functions with no state of their own beyond one collected flow value. loadingContent
 * stacks a string-resource title over loadingProgress, which recomposes each time the
 * LoadingState's flow emits. messageHeader stacks an icon over a label the same way.
 */
@file:JvmName("ConfigSelector")

package content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.calibration2.LoadingState
import kotlinx.coroutines.flow.Flow

/*
 * Parts of the calibration screen: the loading step (title and progress text) and the header of a
 * message step (icon and title).
 */

/** A loading step: its title over its progress text. */
@Composable
fun loadingContent(state: LoadingState) {
    Column {
        BasicText(stringResource(state.titleRes))
        loadingProgress(state)
    }
}

/** The loading step's progress text, following its flow (empty until the first value). */
@Composable
fun loadingProgress(state: LoadingState) {
    // Collection is tied to this composable: it starts when it enters composition, stops when it
    // leaves, and each emission recomposes the text.
    val text by state.flow.collectAsState(initial = "")
    // A null emission also shows as empty text; any other value shows through its toString, so an
    // Int 42 reads "42".
    BasicText(text?.toString() ?: "")
}

/** A message step's header: the icon over the title. */
@Composable
fun messageHeader(labelRes: Int, iconRes: Int) {
    Column {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // title.
        Image(painterResource(iconRes), contentDescription = null)
        BasicText(stringResource(labelRes))
    }
}
