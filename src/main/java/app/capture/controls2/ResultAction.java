package app.capture.controls2;

import navigation.args.NavigationAction2;

/**
 * Navigation event carrying a request to forward.
 */
public final class ResultAction extends NavigationEvent {
	public final NavigationAction2 request;

	public ResultAction(NavigationAction2 request) {
		this.request = request;
	}
}
