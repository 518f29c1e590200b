/*
 * Confirmation request for acting on several images at once, carrying their URIs, a title and the
 * options to show. The dialog reads the title and options through the ConfirmationRequest getters.
 * The request can be parceled, with each list written as its size followed by its entries.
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

public final class MultiImageConfirmation implements ConfirmationRequest {

	public final List items;
	public final String title;
	public final List options;
	public static final MultiImageConfirmationCompanion Companion = new MultiImageConfirmationCompanion();
	public static final Parcelable.Creator<MultiImageConfirmation> CREATOR = new ParcelableCreator(8);

	public MultiImageConfirmation(List items, String title, List options) {
		Preconditions.checkNotNullParameter(title, "title");
		this.items = items;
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

	/**
	 * items is not null-checked in the constructor, so a null list throws at size(). Items go
	 * through writeParcelable, which stores class information, while options write only their own
	 * fields.
	 */
	@Override
	public final void writeToParcel(Parcel out, int flags) {
		Preconditions.checkNotNullParameter(out, "out");
		List list = this.items;
		out.writeInt(list.size());
		Iterator iterator = list.iterator();

		Parcelable item;
		while(iterator.hasNext()) {
			// Every element must be Parcelable, as a Uri is, or this cast throws
			// ClassCastException.
			item = (Parcelable)iterator.next();
			out.writeParcelable(item, flags);
		}

		out.writeString(this.title);
		list = this.options;
		out.writeInt(list.size());
		iterator = list.iterator();
		while(iterator.hasNext()) {
			Option option = (Option)iterator.next();
			option.writeToParcel(out, flags);
		}

	}

}
