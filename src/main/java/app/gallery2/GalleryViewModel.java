/*
 * Turns gallery actions into one-shot UI events: a removal confirmation, a share confirmation, or
 * a direct share whose MIME type comes from the image format. Each request wraps its payload in an
 * Event and sets it on the events LiveData, so observers see only the latest value set. Deletion
 * is launched as a coroutine through the image cache. Loading and sharing flags are held in state
 * flows, and loading is also exposed as LiveData. Sharing an image and starting to load are both
 * reported to the analytics tracker.
 */
package app.gallery2;

import android.content.Context;
import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renrirel.capture.R;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import app.gallery.Option;
import app.imagecache.CacheEvictor;
import app.imagecache.ImageCache;
import kotlin.coroutines.Continuation;
import scopes.CoroutineScopes;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import device.messages.DeviceUtils;
import calibration.CalibrationPhase;
import event.Event;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import imaging.ColorMath;
import checks.Preconditions;
import kotlin.collections.CollectionsKt;
import config.ConfigSelector;
import tasks.ComposeState;
import text.Strings;

public final class GalleryViewModel extends ViewModel {

	public final Context context;
	public final ImageCache imageLoader;
	public final AnalyticsTracker analyticsTracker;
	public final MutableStateFlow loading;
	public final CoroutineLiveData loadingLiveData;
	public final MutableStateFlow sharing;
	public final StateFlow sharingState;
	/**
	 * Carries UiEvent objects wrapped in Event; because it is updated with setValue, every method
	 * that posts here must run on the main thread.
	 */
	public final MutableLiveData events;

	public GalleryViewModel(Context context, ImageCache imageLoader, AnalyticsTracker analyticsTracker) {
		Preconditions.checkNotNullParameter(context, "context");
		Preconditions.checkNotNullParameter(imageLoader, "imageLoader");
		Preconditions.checkNotNullParameter(analyticsTracker, "analyticsTracker");
		this.context = context;
		this.imageLoader = imageLoader;
		this.analyticsTracker = analyticsTracker;
		MutableStateFlow loadingFlow = ConfigSelector.mutableStateFlowOf(false);
		this.loading = loadingFlow;
		this.loadingLiveData = (CoroutineLiveData) ComposeState.asLiveData(loadingFlow);
		this.sharing = ConfigSelector.mutableStateFlowOf(false);
		// The same flow object as sharing, exposed through the read-only StateFlow type.
		this.sharingState = this.sharing;
		this.events = new MutableLiveData();
	}

	public final void requestRemoveConfirmation(GalleryItem item) {
		MutableLiveData eventChannel = this.events;
		Iterable items = item.items;
		int capacity = CollectionUtils.collectionSizeOrDefault(items, 10);
		ArrayList uris = new ArrayList<>(capacity);
		for (ImageItem imageItem : (Iterable<ImageItem>) items) {
			uris.add(imageItem.uri);
		}
		String title = context.getString(R.string.remove_image_confirmation);
		Preconditions.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026emove_image_confirmation)");
		String removeLabel = context.getString(R.string.image_remove);
		Preconditions.checkNotNullExpressionValue(removeLabel, "context.getString(R.string.image_remove)");
		// The removal dialog offers exactly one option, with id 1 and the delete icon.
		List options = CollectionsKt.listOf(new Option(1, R.drawable.ic_delete, removeLabel));
		MultiImageConfirmation request = new MultiImageConfirmation(uris, title, options);
		ShowConfirmation showEvent = new ShowConfirmation(request);
		eventChannel.setValue(new Event(showEvent));
	}

	public final void requestShareConfirmation(GalleryItem item) {
		// A group of two or more images first asks which one to share; a group of one, or an empty
		// one, goes straight to shareImage.
		if (item.items.size() > 1) {
			MutableLiveData eventChannel = this.events;
			List items = item.items;
			String title = this.context.getString(R.string.share_image_confirmation);
			Preconditions.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026share_image_confirmation)");
			Iterable imageItems = item.items;
			int capacity = CollectionUtils.collectionSizeOrDefault(imageItems, 10);
			ArrayList options = new ArrayList<>(capacity);
			int index = 0;
			for (Object element : imageItems) {
				int nextIndex = index + 1;
				// index becomes negative only after int overflow, and then the helper throws.
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
				ImageItem imageItem = (ImageItem) element;
				int format = imageItem.format;
				DeviceUtils.requireNonNull(format, "<this>");
				// Format ordinals 0, 1 and 2 select the JPEG, raw and unknown icons; any other
				// ordinal throws NoWhenBranchMatchedException.
				int ordinal = CalibrationPhase.ordinal(format);
				// Icon per image format
				int icon;
				if (ordinal != 0) {
					if (ordinal != 1) {
						if (ordinal != 2) {
							throw new NoWhenBranchMatchedException();
						}
						icon = R.drawable.ic_image_unknown;
					} else {
						icon = R.drawable.ic_image_raw;
					}
				} else {
					icon = R.drawable.ic_image_jpg;
				}
				String label = this.context.getString(ColorMath.userNameRes(imageItem.format));
				Preconditions.checkNotNullExpressionValue(label, "context.getString(item.format.userName)");
				// Option ids equal positions in items, so the second image gets id 1.
				options.add(new Option(index, icon, label));
				index = nextIndex;
			}
			ShareConfirmation request = new ShareConfirmation(items, title, options);
			ShowConfirmation showEvent = new ShowConfirmation(request);
			eventChannel.setValue(new Event(showEvent));
		} else {
			// first() throws on an empty group, since a size of 0 also lands in this branch.
			shareImage((ImageItem) CollectionsKt.first(item.items));
		}
	}

	/**
	 * Maps the format ordinal to a MIME type (0 JPEG, 1 DNG, 2 generic binary), posts a ShareImage
	 * event, then records IMAGE_SHARED. An ordinal outside 0 to 2 throws before anything is posted
	 * or tracked.
	 */
	public final void shareImage(ImageItem item) {
		MutableLiveData eventChannel = this.events;
		Uri uri = item.uri;
		int format = item.format;
		DeviceUtils.requireNonNull(format, "<this>");
		int ordinal = CalibrationPhase.ordinal(format);
		String mimeType;
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					throw new NoWhenBranchMatchedException();
				}
				mimeType = "application/octet-stream";
			} else {
				mimeType = "image/x-adobe-dng";
			}
		} else {
			mimeType = "image/jpeg";
		}
		ShareImage shareEvent = new ShareImage(uri, mimeType);
		eventChannel.setValue(new Event(shareEvent));
		this.analyticsTracker.track(AnalyticsEvent.IMAGE_SHARED);
	}

	/**
	 * Tracking ignores the previous value, so every call with true sends LOADING_STARTED, even if
	 * loading was already true.
	 */
	public final void setLoading(boolean loading) {
		this.loading.setValue(loading);
		if (loading) {
			this.analyticsTracker.track(AnalyticsEvent.LOADING_STARTED);
		}
	}

	/**
	 * Deletes the images once the removal is confirmed; the image watchers then drop them from the
	 * lists.
	 */
	public final void removeImages(List uris) {
		// launch returns at once, so this method finishes before the evictor's deletion does.
		CacheEvictor evictor = new CacheEvictor(this.imageLoader, uris);
		CoroutineScopes.launch(CoroutineScopes.viewModelScope(this), null, 0, (scope, completion) -> evictor.evict((Continuation) completion), 3);
	}
}
