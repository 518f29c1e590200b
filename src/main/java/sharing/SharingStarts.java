/*
 * Gives another name to SharingPolicy.DEFAULT for stateIn callers.
 */
package sharing;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * The name ModeValueHolder uses for SharingPolicy, the named sharing starts for stateIn.
 */
public final class SharingStarts {

    /** As SharingPolicy.DEFAULT: starts with the first subscriber and stops when the last goes. */
    public static final SharingStarted DEFAULT = SharingPolicy.DEFAULT;

    private SharingStarts() {
    }
}
