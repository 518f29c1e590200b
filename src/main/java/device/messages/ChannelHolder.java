/*
 * Pairs a fresh InputBuffer with a MergedFlow built from the link's incoming event stream;
 * MessageSession consumes that flow.
 */
package device.messages;

import buffers.InputBuffer;
import connection.DefaultLink;
import events.EventStream;
import streams.MergedFlow;
import transport.Link;

public final class ChannelHolder {
    public final InputBuffer channel;
    public final MergedFlow flow;

    public ChannelHolder(Link link) {
        InputBuffer inputBuffer = new InputBuffer();
        this.channel = inputBuffer;
        // The cast requires the link to be a DefaultLink; any other Link fails with
        // ClassCastException.
        EventStream incoming = ((DefaultLink) link).incoming;
        this.flow = new MergedFlow(incoming, this, 15);
    }
}
