/*
 * Remembers a session, a message class and a reader function, so that the subscription they
 * describe can later be undone through DisposableHandle.dispose.
 */
package device.messages;

import callbacks.UpdateLambda;
import defaults.Suppliers;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.coroutines.DisposableHandle;
import sync.Updates;

public final class ConnectionBundle implements DisposableHandle {
    public final MessageSession session;
    public final KClass writer;
    public final Function1 reader;

    public ConnectionBundle(final MessageSession session, final KClass writer, final Function1 reader) {
        this.session = session;
        this.writer = writer;
        this.reader = reader;
    }

    /**
     * Ends the subscription: removes the reader from the session's subscribers for its message
     * class.
     */
    @Override
    public void dispose() {
        // Updates.update receives the session's subscribers, writer as the key, Suppliers.LIST and
        // an UpdateLambda wrapping reader. Calling dispose again runs the same update again.
        Updates.update(this.session.subscribers, this.writer, Suppliers.LIST, new UpdateLambda(this.reader, 20));
    }
}
