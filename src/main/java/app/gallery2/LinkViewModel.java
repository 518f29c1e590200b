/*
 * Parses two URIs from string resources once, at construction, and holds an event LiveData that
 * starts with no value. Uri.parse does not validate its input, so a malformed resource string
 * still yields a Uri.
 */
package app.gallery2;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renrirel.capture.R;

import checks.Preconditions;

public final class LinkViewModel
extends ViewModel {

	public final Uri pagerUri;
	public final Uri galleryUri;
	public final MutableLiveData eventChannel;

	public LinkViewModel(Context context) {
		Preconditions.checkNotNullParameter(context, "context");
		this.pagerUri = Uri.parse(context.getString(R.string.link_image_pager));
		this.galleryUri = Uri.parse(context.getString(R.string.link_image_gallery));
		this.eventChannel = new MutableLiveData();
	}
}
