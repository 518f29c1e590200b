/*
 * Callback that, on every change, passes its producer scope and store to
 * PrefsSnapshotCollector.all rather than sending one keyed value.
 */
package app.prefs;

import kotlinx.coroutines.channels.ProducerScope;

public final class PrefsUnregisterTask implements PrefsCallback {
    public final ProducerScope sink;
    public final PrefsStore source;

    @Override
    public final void onChanged() {
        PrefsSnapshotCollector.all(sink, source);
    }

    public PrefsUnregisterTask(ProducerScope sink, PrefsStore source) {
        this.sink = sink;
        this.source = source;
    }
}
