/*
 * UI event that carries a confirmation request, such as a removal or share choice, for the view to
 * show.
 */
package app.gallery2;

import com.renrirel.imagegallery.ui.fragments.ConfirmationRequest;

public final class ShowConfirmation
extends UiEvent {

	public final ConfirmationRequest request;

	public ShowConfirmation(ConfirmationRequest request) {
		this.request = request;
	}
}
