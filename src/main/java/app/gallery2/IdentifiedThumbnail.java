package app.gallery2;

import android.graphics.drawable.Drawable;

import checks.Preconditions;

/**
 * Thumbnail tied to an item id; both id and drawable are required to be non-null.
 */
public final class IdentifiedThumbnail extends ThumbnailItem {

	public final String itemId;

	public IdentifiedThumbnail(String id, Drawable drawable) {
		super(drawable);
		Preconditions.checkNotNullParameter(id, "id");
		Preconditions.checkNotNullParameter(drawable, "drawable");
		this.itemId = id;
	}
}
