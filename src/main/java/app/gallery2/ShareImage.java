/*
 * UI event asking to share one URI with the given MIME type; only the URI is null-checked.
 */
package app.gallery2;

import android.net.Uri;

import checks.Preconditions;

public final class ShareImage
extends UiEvent {

	public final Uri uri;
	public final String mimeType;

	public ShareImage(Uri uri, String type) {
		Preconditions.checkNotNullParameter(uri, "uri");
		this.uri = uri;
		this.mimeType = type;
	}
}
