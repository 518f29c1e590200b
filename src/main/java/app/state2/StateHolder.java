/*
 * Holds a single ChangeListener, set at construction, with no other state or behavior.
 */
package app.state2;

import callbacks.ChangeListener;

public final class StateHolder {
    public final ChangeListener listener;

    public StateHolder(ChangeListener listener) {
        this.listener = listener;
    }
}
