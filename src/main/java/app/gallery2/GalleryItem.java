/*
 * Groups a list of image items under one id and picks one of them as the cover, whose URI goes to
 * the image cache when a thumbnail is requested. The constructor chooses the cover and computes a
 * minimum thumbnail edge from dpToPx of 256, rounded to an int. Both values are fixed for the
 * object's life. Equality and hashing use the context, id, item list and loader, but not the cover
 * or the size, which are derived from those fields.
 */
package app.gallery2;

import android.content.Context;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import app.imagecache.ImageCache;
import app.prefs.MathUtils;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
import checks.Preconditions;
import mapping.Identifiable;
import config.ConfigSelector;

public final class GalleryItem
implements Identifiable {

	public final Context context;
	public final String itemId;
	public final List items;
	public final ImageCache imageLoader;
	public final ImageItem coverItem;
	/**
	 * Lower bound applied to both size arguments of loadThumbnail.
	 */
	public final int thumbnailSize;

	public GalleryItem(Context context, String id, List items, ImageCache imageLoader) {
		Preconditions.checkNotNullParameter(context, "context");
		Preconditions.checkNotNullParameter(id, "id");
		Preconditions.checkNotNullParameter(imageLoader, "imageLoader");
		this.context = context;
		this.itemId = id;
		this.items = items;
		this.imageLoader = imageLoader;
		// The cover is the first item whose format is 1, otherwise the first item
		Iterator iterator = items.iterator();
		Object match = null;

		while (iterator.hasNext()) {
			Object candidate = iterator.next();
			// Breaking at the first match keeps the earliest format-1 item when there are several;
			// with formats 0, 1, 1 the second item becomes the cover.
			boolean matches = ((ImageItem)candidate).format == 1;
			if (matches) {
				match = candidate;
				break;
			}
		}

		ImageItem cover = (ImageItem)match;
		if ((ImageItem)match == null) {
			// Items are not null-checked, and an empty list makes first() throw here, so a
			// GalleryItem needs at least one item.
			cover = (ImageItem)CollectionsKt.first(this.items);
		}

		this.coverItem = cover;
		this.thumbnailSize = MathUtils.roundToInt(ConfigSelector.dpToPx(this.context, 256));
	}

	/**
	 * Raises each size to at least thumbnailSize before asking the cache for the cover's drawable
	 * flow; with thumbnailSize 512, a width of 300 becomes 512 while 800 passes unchanged. costKey
	 * goes to the cache as the second argument and width as the third.
	 */
	public final Flow loadThumbnail(int costKey, int width) {
		ImageCache loader = imageLoader;
		Uri coverUri = coverItem.uri;
		int clampedWidth;
		if (width < thumbnailSize) {
			clampedWidth = thumbnailSize;
		} else {
			clampedWidth = width;
		}

		int clampedKey;
		if (costKey < thumbnailSize) {
			clampedKey = thumbnailSize;
		} else {
			clampedKey = costKey;
		}

		return loader.loadDrawableFlow(coverUri, clampedKey, clampedWidth, false);
	}

	@Override
	public final String getId() {
		return this.itemId;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof GalleryItem)) {
			return false;
		} else {
			GalleryItem that = (GalleryItem)other;
			if (!Preconditions.areEqual(this.context, that.context)) {
				return false;
			} else if (!Preconditions.areEqual(this.itemId, that.itemId)) {
				return false;
			} else if (!Preconditions.areEqual(this.items, that.items)) {
				return false;
			} else {
				return Preconditions.areEqual(this.imageLoader, that.imageLoader);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Combines the four fields with the multiplier 31 in the same order that equals compares
		// them, so equal items hash alike; any null field makes this throw.
		int result = this.context.hashCode();
		result = (result* 31 + this.itemId.hashCode())* 31 + this.items.hashCode();
		return result * 31 + this.imageLoader.hashCode();
	}

	@Override
	public final String toString() {
		Context ctx = this.context;
		String id = this.itemId;
		List itemList = this.items;
		ImageCache loader = this.imageLoader;
		return"GalleryItem(context=" + ctx + ", id=" + id + ", items=" + itemList + ", imageLoader=" + loader + ")";
	}
}
