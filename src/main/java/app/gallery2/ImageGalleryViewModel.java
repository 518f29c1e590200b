/*
 * Builds a single shared stream of gallery item lists from a media store watcher and derives
 * LiveData and flows from it. The watcher runs on the IO dispatcher, and repeated lists are
 * dropped. Each list is then emitted through an ActionHandler, and results are delivered on the
 * main dispatcher. shareIn with Lazily and a replay of one starts the stream on its first
 * collector, keeps it running in the ViewModel's scope, and hands late collectors the latest list.
 */
package app.gallery2;

import android.content.Context;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import app.capture.controls3.DelayedFlowWrapper;
import app.imagecache.ImageCache;
import app.imagecache.MediaQueryConfig;
import app.imagecache.MediaStoreWatcher;
import camera.threading.SensorDispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import flows.FlowUtils;
import checks.Preconditions;
import scopes.CoroutineScopes;
import kotlinx.coroutines.flow.SharingStarted;
import tasks.ComposeState;
import app.capture.pipeline.ActionHandler;

public final class ImageGalleryViewModel
extends ViewModel {

	public final Context context;
	public final SharedFlow imageFlow;
	public final ImageCache imageLoader;
	public final CoroutineLiveData loadingState;
	public final CoroutineLiveData loadingLiveData;
	public final Flow thumbnailFlow;

	public ImageGalleryViewModel(Context context,
								 MediaQueryConfig imagesProvider,
								 SensorDispatchers appDispatchers,
								 ImageCache imageLoader) {
		Preconditions.checkNotNullParameter(context, "context");
		Preconditions.checkNotNullParameter(imagesProvider, "imagesProvider");
		Preconditions.checkNotNullParameter(appDispatchers, "appDispatchers");
		Preconditions.checkNotNullParameter(imageLoader, "imageLoader");
		this.context = context;
		this.imageLoader = imageLoader;
		this.imageFlow = (SharedFlow) FlowKt.shareIn(FlowUtils.flowOn(FlowUtils.transform(FlowUtils.distinctUntilChanged(FlowUtils.flowOn(
				FlowKt.callbackFlow((scope, continuation) -> new MediaStoreWatcher(imagesProvider).watch(scope, continuation)), appDispatchers.ioDispatcher)), (collector, items, completion) -> new ActionHandler(collector, this, 17).emit(items, (kotlin.coroutines.Continuation) completion)),
				appDispatchers.mainDispatcher), CoroutineScopes.viewModelScope(this), SharingStarted.Companion.getLazily(), 1);
		this.loadingState = (CoroutineLiveData) ComposeState.asLiveData(this.imageFlow);
		// Both wrappers read the shared flow, so every derived stream reuses the one watcher
		// instead of starting another.
		this.loadingLiveData = (CoroutineLiveData) ComposeState.asLiveData(new DelayedFlowWrapper(this.imageFlow, 23));
		this.thumbnailFlow = FlowUtils.distinctUntilChanged(new DelayedFlowWrapper(this.imageFlow, 24));
	}

	public final LiveData thumbnailLiveData(int width, int height) {
		// mapLatest cancels a thumbnail transform that is still running when a new value arrives,
		// so only the newest list is turned into thumbnails. Each call builds a separate LiveData.
		return ComposeState.asLiveData(FlowUtils.mapLatest(thumbnailFlow, new ThumbnailTransform(null, width, height, this)));
	}

	/**
	 * The image with the id, again on every change of the list; null once it is gone.
	 */
	@SuppressWarnings("unchecked")
	public final Flow<GalleryItem> imageById(String id) {
		// Returns the first item whose id matches, or null. distinctUntilChanged drops an item
		// equal to the previous one, so repeated nulls after removal are also suppressed.
		return FlowUtils.distinctUntilChanged(FlowUtils.map(this.imageFlow, (items, completion) -> {
			for (Object item : (java.util.List) items) {
				if (((GalleryItem) item).itemId.equals(id)) {
					return item;
				}
			}
			return null;
		}));
	}
}
