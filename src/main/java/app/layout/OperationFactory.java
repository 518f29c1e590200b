package app.layout;

import androidx.compose.ui.Modifier;

/**
 * One element of a Compose modifier chain (androidx.compose.ui.Modifier.Element).
 */
public interface OperationFactory extends Modifier.Element {
}
