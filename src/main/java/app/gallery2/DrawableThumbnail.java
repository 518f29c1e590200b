/*
 * Thumbnail variant that holds only a drawable, with no identifier.
 */
package app.gallery2;

import android.graphics.drawable.Drawable;

public final class DrawableThumbnail extends ThumbnailItem {

	public DrawableThumbnail(Drawable drawable) {
		super(drawable);
	}
}
