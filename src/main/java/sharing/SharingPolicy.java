package sharing;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * Named sharing starts for stateIn and shareIn, handed on to kotlinx.coroutines' SharingStarted.
 */
public final class SharingPolicy {

    /** Starts at once and never stops, as SharingStarted.Eagerly. */
    public static final SharingStarted EAGERLY = SharingStarted.Companion.getEagerly();

    private SharingPolicy() {
    }
}
