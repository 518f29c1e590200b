/*
 * Wraps one Intent for the fragment to launch, as a ConnectAction beside the permission events.
 */
package actions;

import android.content.Intent;

/**
 * Asks the fragment to start an activity with the intent (a system settings screen).
 */
public final class StartActivityEvent extends ConnectAction {
    public final Intent intent;

    public StartActivityEvent(Intent intent) {
        this.intent = intent;
    }
}
