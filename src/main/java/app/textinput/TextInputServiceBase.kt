/*
 * Implements Compose's PlatformTextInputService. It records the editor state and IME options,
 * stores the editor callbacks on the adapter, and queues start, stop, show and hide as commands on
 * the adapter's inputRequests channel instead of calling the IME directly. updateState is
 * different: it calls the InputMethodManager at once, either restarting input or pushing the new
 * selection and composition. state starts as empty text with a zero selection until startInput or
 * updateState replaces it.
 */
package app.textinput

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The platform text input calls of TextInputServiceAdapter: each start, stop, show or hide is
 * queued as a TextInputCommand for processInputRequests; a state change updates the keyboard's
 * selection, or restarts input when the text changed.
 */
abstract class TextInputServiceBase : PlatformTextInputService {
    /**
     * This only works for a TextInputServiceAdapter; for any other subclass the cast throws
     * ClassCastException on first use.
     */
    private val adapter: TextInputServiceAdapter
        get() = this as TextInputServiceAdapter

    /** The value the editor shows now, as last started or updated. */
    var state: TextFieldValue = TextFieldValue("", TextRange.Zero)
        private set

    /** The IME options of the current input session. */
    var imeOptions: ImeOptions = ImeOptions.Default
        private set

    override fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    ) {
        // State and options are recorded before StartInput is queued, so they are already current
        // when the command is taken from the channel.
        state = value
        this.imeOptions = imeOptions
        adapter.onEditCommand = onEditCommand
        adapter.onImeActionPerformed = onImeActionPerformed
        // trySend never suspends; if the channel cannot take the command, the command is dropped.
        // The same holds for the other queued commands.
        adapter.inputRequests.trySend(TextInputCommand.StartInput)
    }

    override fun stopInput() {
        // The callbacks are replaced with no-ops, so edits that arrive after stopping reach no
        // earlier editor.
        adapter.onEditCommand = {}
        adapter.onImeActionPerformed = {}
        adapter.inputRequests.trySend(TextInputCommand.StopInput)
    }

    override fun showSoftwareKeyboard() {
        adapter.inputRequests.trySend(TextInputCommand.ShowKeyboard)
    }

    override fun hideSoftwareKeyboard() {
        adapter.inputRequests.trySend(TextInputCommand.HideKeyboard)
    }

    override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        // This compares against the stored state, not oldValue, so a selection that moved since
        // the last call is still noticed.
        val selectionChanged = state.selection != newValue.selection || state.composition != newValue.composition
        state = newValue
        // Equal values need no IME call; state has already been updated above.
        if (oldValue == newValue) return
        // A new text, or a composition change with the same selection, needs a new input session.
        val restart = oldValue != null &&
            (oldValue.text != newValue.text || (oldValue.selection == newValue.selection && oldValue.composition != newValue.composition))
        val manager = adapter.inputMethodManager.getInputMethodManager()
        // Example: old text abc and new text abd restart input. The same text with the caret moved
        // from 1 to 2 and an unchanged composition takes the updateSelection path. A null oldValue
        // never restarts.
        if (restart) {
            manager.restartInput(adapter.view)
        } else if (selectionChanged) {
            val composition = newValue.composition
            manager.updateSelection(
                adapter.view,
                newValue.selection.min,
                newValue.selection.max,
                composition?.min ?: -1,
                composition?.max ?: -1
            )
        }
    }
}
