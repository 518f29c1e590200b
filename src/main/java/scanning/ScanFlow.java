package scanning;

import android.content.ServiceConnection;

/**
 * A service connection that ConnectionTracker binds and unbinds as it is, without tracking it.
 */
public interface ScanFlow extends ServiceConnection {
}
