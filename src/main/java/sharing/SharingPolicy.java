/*
 * Holds shared SharingStarted values so that stateIn and shareIn callers use the same instances.
 * DEFAULT uses a zero stop timeout and a replay expiration of Long.MAX_VALUE.
 */
package sharing;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * Named sharing starts for stateIn and shareIn, handed on to kotlinx.coroutines' SharingStarted.
 */
public final class SharingPolicy {

    /** Starts at once and never stops, as SharingStarted.Eagerly. */
    public static final SharingStarted EAGERLY = SharingStarted.Companion.getEagerly();

    /**
     * The default WhileSubscribed: starts with the first subscriber, stops at once when the last
     * one goes and keeps the last value.
     */
    public static final SharingStarted DEFAULT = SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);

    private SharingPolicy() {
    }
}
