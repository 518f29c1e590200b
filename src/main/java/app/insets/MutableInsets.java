/*
 * Insets whose four sides live in Compose mutable state, each starting at 0. Callers write new
 * pixel values through the public state fields, and readers see them through the getters.
 */
package app.insets;

import androidx.compose.runtime.MutableState;
import tasks.ComposeState;

/**
 * Empty insets object of which the individual values can be modified.
 */
public final class MutableInsets implements Insets {

    public final MutableState left = (MutableState) ComposeState.mutableStateOf(0);
    public final MutableState top = (MutableState) ComposeState.mutableStateOf(0);
    public final MutableState right = (MutableState) ComposeState.mutableStateOf(0);
    public final MutableState bottom = (MutableState) ComposeState.mutableStateOf(0);

    @Override
    public final int getLeft() {
        // The raw state is read as a Number, so storing a non-numeric value into a field makes
        // this cast throw ClassCastException.
        return ((Number) left.getValue()).intValue();
    }

    @Override
    public final int getRight() {
        return ((Number) right.getValue()).intValue();
    }

    @Override
    public final int getBottom() {
        return ((Number) bottom.getValue()).intValue();
    }

    @Override
    public final int getTop() {
        return ((Number) top.getValue()).intValue();
    }
}
