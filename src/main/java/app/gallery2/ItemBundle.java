/*
 * Pairs a URI with a collection of items; the one-argument constructor uses Kotlin's shared empty
 * list.
 */
package app.gallery2;

import android.net.Uri;

import java.util.Collection;

import kotlin.collections.EmptyList;

public final class ItemBundle {

	public final Uri uri;

	public final Collection items;

	public ItemBundle(Uri uri, Collection items) {
		this.uri = uri;
		this.items = items;
	}

	public ItemBundle(Uri uri) {
		this(uri, EmptyList.INSTANCE);
	}
}
