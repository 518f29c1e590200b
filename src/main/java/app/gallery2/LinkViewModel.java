package app.gallery2;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.s1;
import androidx.lifecycle.z0_2;

import com.renrirel.capture.R;

import intrinsics.Preconditions;

/**
 * Holds the two link targets read from string resources, plus a channel for events sent to the UI.
 */
public final class LinkViewModel
extends s1 {

	public final Uri pagerUri;
	public final Uri galleryUri;
	public final z0_2 eventChannel;

	public LinkViewModel(Context context) {
		Preconditions.checkNotNullParameter(context, "context");
		// The resource strings must be parseable as uris; Uri.parse is given them unchecked.
		this.pagerUri = Uri.parse(context.getString(R.string.link_image_pager));
		this.galleryUri = Uri.parse(context.getString(R.string.link_image_gallery));
		this.eventChannel = new z0_2();
	}
}
