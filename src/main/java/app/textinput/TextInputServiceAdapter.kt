/*
 * Drives the soft keyboard for a view from a queue of text input commands. Callers put commands
 * into the inputRequests channel. processInputRequests runs in a coroutine until the channel is
 * closed and takes the commands in batches. It folds each batch into one start/stop and show/hide
 * decision and applies it through the input method manager while the view has focus. The edit and
 * IME action callbacks default to doing nothing.
 */
package app.textinput

import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.channels.Channel

class TextInputServiceAdapter(val view: View) :
    TextInputServiceBase() {
    val inputMethodManager = InputMethodHolder(view.context)
    var onEditCommand: (List<EditCommand>) -> Unit = {}
    var onImeActionPerformed: (ImeAction) -> Unit = {}
    private var textInputState = TextFieldValue(AnnotatedString(""), TextRange.Zero)
    private val baseInputConnection by lazy(LazyThreadSafetyMode.NONE) {
        BaseInputConnection(view, false)
    }

    /**
     * Int.MAX_VALUE capacity makes the channel unlimited, so sends never suspend for lack of room.
     */
    val inputRequests = Channel<TextInputCommand>(Int.MAX_VALUE)

    suspend fun processInputRequests() {
        for (request in inputRequests) {
            var command: TextInputCommand? = request
            // Without focus, the request just received is discarded along with the queued ones,
            // not deferred.
            if (view.isFocused) {
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // Collapse all queued requests into a single input/keyboard state change
                while (command != null) {
                    // Later commands override earlier ones. StartInput then HideKeyboard gives
                    // startInput true and showKeyboard false. StopInput then ShowKeyboard keeps
                    // the keyboard hidden, because a stop in the same batch blocks both show and
                    // hide.
                    when (command) {
                        TextInputCommand.StartInput -> {
                            startInput = true
                            showKeyboard = true
                        }
                        TextInputCommand.StopInput -> {
                            startInput = false
                            showKeyboard = false
                        }
                        TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                            if (startInput != false) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard
                            }
                        }
                    }
                    // tryReceive does not suspend, so the batch ends as soon as the queue is
                    // empty.
                    command = inputRequests.tryReceive().getOrNull()
                }
                // When starting, input is restarted before the keyboard is shown; when stopping,
                // the keyboard is hidden before the restart at the end.
                if (startInput == true) {
                    inputMethodManager.getInputMethodManager().restartInput(view)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        inputMethodManager.getInputMethodManager().showSoftInput(view, 0)
                    } else {
                        val windowToken = this.view.windowToken
                        inputMethodManager.getInputMethodManager()
                            .hideSoftInputFromWindow(windowToken, 0)
                    }
                }
                if (startInput == false) {
                    inputMethodManager.getInputMethodManager().restartInput(view)
                }
            } else {
                // Drop the requests queued while the view is not focused
                while (inputRequests.tryReceive().isSuccess) {
                }
            }
        }
    }
}
