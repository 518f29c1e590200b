/*
 * Inline action item that pairs the connect-flash icon with a callback supplied by the caller.
 */
package app.capture.controls2;

import com.renrirel.capture.R;
import kotlin.jvm.functions.Function0;

public final class ConnectIconItem extends AbstractCaptureState implements app.maincapture.InlinedActionItem {
	public final int icon;
	public final Function0 action;
	public final String id;

	@Override
	public final String getId() {
		return this.id;
	}

	public ConnectIconItem(Function0 action) {
		super();
		this.icon = R.drawable.ic_connect_flash;
		this.action = action;
		// The id is the drawable's resource number as text, so every instance shares one id.
		this.id = String.valueOf(R.drawable.ic_connect_flash);
	}

}
