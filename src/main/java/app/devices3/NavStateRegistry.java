/*
 * Maps integer codes to NavState singletons in both directions. Each registry builds its own table
 * once, through NavState.Companion. stateFor looks up a code and falls back to EmptyState B when
 * the code is missing. codeOf scans the entries one by one for the state and returns its key, or 0
 * when no entry matches.
 */
package app.devices3;

import app.device2.DeviceInfoLogger;
import checks.Preconditions;
import java.util.Iterator;
import java.util.Map;

public final class NavStateRegistry {
    public final DeviceInfoLogger host;
    public final Map states;

    public NavStateRegistry(DeviceInfoLogger host) {
        this.host = host;
        // Logs through the host before the table is built, and stateFor logs again on each failed
        // lookup.
        host.logVersionInternal();
        this.states = NavState.Companion.buildTable();
    }

    public final NavState stateFor(int code) {
        NavState navState = (NavState) this.states.get(Integer.valueOf(code));
        if (navState == null) {
            // Unknown codes fall back to the second empty state
            this.host.logVersionInternal();
            navState = EmptyState.emptyInstanceB;
        }
        return navState;
    }

    public final int codeOf(NavState navState) {
        Object match;
        Preconditions.checkNotNull(navState, "model");
        Iterator iterator = this.states.entrySet().iterator();
        while (true) {
            match = null;
            if (!iterator.hasNext()) {
                break;
            }
            Object candidate = iterator.next();
            if (Preconditions.areEqual(((Map.Entry) candidate).getValue(), navState)) {
                match = candidate;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) match;
        // A state that is not in the table, such as EmptyState B, yields 0, which is also the code
        // that maps to EmptyState A.
        return entry != null ? ((Number) entry.getKey()).intValue() : 0;
    }
}
