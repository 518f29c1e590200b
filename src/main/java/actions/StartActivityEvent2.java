/*
 * Same shape as StartActivityEvent, but a separate ConnectAction subtype, so the fragment can tell
 * them apart.
 */
package actions;

import android.content.Intent;

/**
 * Asks the fragment to start an activity with the intent (a web page to view).
 */
public final class StartActivityEvent2 extends ConnectAction {
    public final Intent intent;

    public StartActivityEvent2(Intent intent) {
        this.intent = intent;
    }
}
