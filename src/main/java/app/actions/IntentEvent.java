package app.actions;

import android.content.Intent;

/**
 * Event that carries an Intent to be launched.
 */
public final class IntentEvent extends AppComponent {
    public final Intent intent;

    public IntentEvent(Intent intent) {
        this.intent = intent;
    }
}
