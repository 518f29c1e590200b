package device.messages;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Holds the session, writer and reader for one connection together.
 */
public final class ConnectionBundle {
    public final MessageSession session;
    public final KClass writer;
    public final Function1 reader;

    public ConnectionBundle(final MessageSession session, final KClass writer, final Function1 reader) {
        this.session = session;
        this.writer = writer;
        this.reader = reader;
    }
}
