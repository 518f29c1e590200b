package device.messages;

import kotlin.jvm.functions.Function1;
import messaging.MessageWriter;

/**
 * Holds the session, writer and reader for one connection together.
 */
public final class ConnectionBundle {
    public final MessageSession session;
    public final MessageWriter writer;
    public final Function1 reader;

    public ConnectionBundle(final MessageSession session, final MessageWriter writer, final Function1 reader) {
        this.session = session;
        this.writer = writer;
        this.reader = reader;
    }
}
