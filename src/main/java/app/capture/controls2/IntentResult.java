/*
 * Navigation event whose payload is an Android Intent.
 */
package app.capture.controls2;

import android.content.Intent;

public final class IntentResult extends NavigationEvent {
	public final Intent intent;

	public IntentResult(Intent intent) {
		this.intent = intent;
	}
}
