/*
 * Navigation event that carries NavDirections describing where to navigate.
 */
package app.capture.controls2;

import androidx.navigation.NavDirections;

public final class ResultAction extends NavigationEvent {
	public final NavDirections request;

	public ResultAction(NavDirections request) {
		this.request = request;
	}
}
