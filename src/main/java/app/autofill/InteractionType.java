/*
 * Enumerates user interactions with a field: click, selection, text change.
 */
package app.autofill;

public enum InteractionType {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
