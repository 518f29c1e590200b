package app.textinput;

/**
 * Commands for text input and the soft keyboard.
 */
public enum TextInputCommand {

    /**
     * Constant order fixes ordinal(); reordering changes every ordinal value.
     */
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
