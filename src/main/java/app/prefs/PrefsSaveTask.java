/*
 * On each preference change, computes a value by applying the stored two-argument producer to the
 * store and key, then hands it to flows.ChannelSends.trySendValue for the producer scope's
 * channel.
 */
package app.prefs;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class PrefsSaveTask implements PrefsCallback {
    public final ProducerScope sink;
    public final Function2 producer;
    public final PrefsStore source;
    public final String key;

    public PrefsSaveTask(ProducerScope sink, Function2 producer, PrefsStore source, String key) {
        this.sink = sink;
        this.producer = producer;
        this.source = source;
        this.key = key;
    }

    @Override
    public final void onChanged() {
        ProducerScope sink = this.sink;
        // The producer gets the store first and the key second; its result is passed on unchanged.
        Object value = producer.invoke(this.source, this.key);
        flows.ChannelSends.trySendValue((SendChannel) sink, value);
    }
}
