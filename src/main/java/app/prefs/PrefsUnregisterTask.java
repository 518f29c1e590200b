package app.prefs;

import yh.a0_2;

public final class PrefsUnregisterTask implements PrefsCallback {
    public final a0_2 sink;
    public final PrefsStore source;

    /**
     * Any change re-collects all values of source into sink.
     */
    @Override
    public final void onChanged() {
        PrefsSnapshotCollector.collectAll(sink, source);
    }

    public PrefsUnregisterTask(a0_2 sink, PrefsStore source) {
        this.sink = sink;
        this.source = source;
    }
}
