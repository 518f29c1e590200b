/*
 * Base class holding the drawable for the thumbnail variants.
 */
package app.gallery2;

import android.graphics.drawable.Drawable;

public abstract class ThumbnailItem {

	public final Drawable drawable;

	public ThumbnailItem(Drawable drawable) {
		this.drawable = drawable;
	}
}
