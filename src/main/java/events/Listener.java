package events;

import tasks.OperationFactory;

/**
 * Callback that receives one OperationFactory per event.
 */
public interface Listener {
    void onEvent(OperationFactory event);
}
