/*
 * Confirmation request that asks which image of a group to share, carrying the image items, a
 * title and one option per image. It can be parceled: the item count and each item, then the
 * title, then the option count and each option.
 */
package app.gallery2;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrirel.imagegallery.ui.fragments.ConfirmationRequest;

import java.util.Iterator;
import java.util.List;

import app.gallery.Option;
import checks.Preconditions;
import parceling.ParcelableCreator;

public final class ShareConfirmation implements ConfirmationRequest {

	public final List imageItems;
	public final String title;
	public final List options;
	public static final Parcelable.Creator<ShareConfirmation> CREATOR = new ParcelableCreator(9);

	public ShareConfirmation(List items, String title, List options) {
		Preconditions.checkNotNullParameter(items, "items");
		Preconditions.checkNotNullParameter(title, "title");
		this.imageItems = items;
		this.title = title;
		this.options = options;
	}

	@Override
	public final List getOptions() {
		return this.options;
	}

	@Override
	public final String getTitle() {
		return this.title;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		Preconditions.checkNotNullParameter(out, "out");
		List list = this.imageItems;
		out.writeInt(list.size());
		Iterator itemIterator = list.iterator();

		while(itemIterator.hasNext()) {
			ImageItem imageItem = (ImageItem)itemIterator.next();
			// Items are written inline through ImageItem.writeToParcel, without the class tag that
			// writeParcelable adds, so a reader must already know each entry is an ImageItem.
			imageItem.writeToParcel(out, flags);
		}

		out.writeString(this.title);
		list = this.options;
		out.writeInt(list.size());
		Iterator optionIterator = list.iterator();

		while(optionIterator.hasNext()) {
			Option item = (Option)optionIterator.next();
			item.writeToParcel(out, flags);
		}
	}
}
