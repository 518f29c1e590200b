package app.prefs;

import kh.e;

import yh.a0_2;
import yh.z_2;

public final class PrefsSaveTask implements PrefsCallback {
    public final a0_2 sink;
    public final e producer;
    public final PrefsStore source;
    public final String key;

    public PrefsSaveTask(a0_2 sink, e producer, PrefsStore source, String key) {
        this.sink = sink;
        this.producer = producer;
        this.source = source;
        this.key = key;
    }

    /**
     * On any change, recomputes the value for key from source and pushes it into sink, whichever
     * key changed.
     */
    @Override
    public final void onChanged() {
        a0_2 sink = this.sink;
        Object value = producer.z(this.source, this.key);
        ((z_2) sink).A(value);
    }
}
