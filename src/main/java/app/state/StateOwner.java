/*
 * A single-method contract whose Flow is raw, so its item type is not checked at compile time.
 */
package app.state;

import kotlinx.coroutines.flow.Flow;

/**
 * Something that exposes its state as a flow (read through StatePropertyReference).
 */
public interface StateOwner {

    Flow getState();
}
