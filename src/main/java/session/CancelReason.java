/*
 * A single cancellation cause that is shared by every purposeful cancel.
 */
package session;

import java.util.concurrent.CancellationException;

/**
 * The cause handed to a job when a waiting step is cancelled on purpose.
 */
public final class CancelReason extends CancellationException {
    /**
     * Always the same instance, so code can tell this cause apart by identity.
     */
    public static final CancelReason CANCELLED = new CancelReason("Cancelled");

    private CancelReason(String message) {
        super(message);
    }
}
