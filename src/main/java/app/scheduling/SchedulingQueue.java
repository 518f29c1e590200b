/*
 * Holds one shared channel that passes flash commands to the scheduler one at a time. With a
 * rendezvous channel and SUSPEND overflow, a send waits until the scheduler receives.
 */
package app.scheduling;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * The queue of flash commands waiting to be scheduled over a flash's triple-shot link; the link's
 * scheduler takes them from commands in order.
 */
public class SchedulingQueue {
    /**
     * Commands (SchedulingCommand) not yet scheduled. A rendezvous channel: offer succeeds only while
     * the scheduler is waiting for the next command.
     */
    public final Channel commands = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);

    /**
     * Nothing to set up; the channel is created along with the field.
     */
    public SchedulingQueue() {
    }
}
