/*
 * Reacts to content changes according to its mode. The Handler constructor selects mode 0, which
 * sets ConsentFlags.contentChanged; the no-argument constructor selects mode 1, which increments
 * CounterHolder.changeCount.
 */
package app.metrics;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {

    public final int mode;

    @Override
    public final void onChange(boolean selfChange) {
        switch (mode) {
        case 0:
            ConsentFlags.contentChanged.set(true);
            return;
        default:
            CounterHolder.changeCount.incrementAndGet();
            return;
        }
    }

    public ChangeObserver() {
       super(null);
       this.mode = 1;
   }

public ChangeObserver(Handler h) {
        super(null);

        this.mode = 0;
    }

}
