/*
 * Callback interface whose single method receives an OperationFactory event.
 */
package events;

import app.actions.OperationFactory;

public interface Listener {
    void onEvent(OperationFactory event);
}
