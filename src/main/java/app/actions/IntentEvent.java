/*
 * A settings event that carries an Intent, stored exactly as given.
 */
package app.actions;

import android.content.Intent;

import actions.SettingsEvent;

public final class IntentEvent extends SettingsEvent {
    public final Intent intent;

    public IntentEvent(Intent intent) {
        this.intent = intent;
    }
}
