/*
 * Runs GalleryViewModel.removeImages against a recording media provider under Robolectric. It then
 * inspects which URIs were deleted, which URIs the content resolver was notified about, and what
 * is left in ImageCache's primary and secondary caches. Removal finishes asynchronously, so the
 * test polls the cache until the first image is evicted, idling the main looper each round.
 */
package app.gallery2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import app.device.metadata.ExifMetadataCodec;
import app.imagecache.ImageCache;
import app.imagecache.ImageContext;
import app.imagecache.ImageReader2;
import app.imagecache.LoadedImage;
import camera.threading.SensorDispatchers;
import config.BuildConfigProvider;
import devices.DeviceModelProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import kotlinx.coroutines.GlobalScope;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Pins the gallery's delete rule: a confirmed removal deletes every chosen image from the content
 * resolver, notifies the images collection once, and drops those images (only those) from both
 * image caches, so a deleted photo is not shown again from cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GalleryDeleteRuleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorDispatchers dispatchers = new SensorDispatchers();
    private final ImageCache cache = new ImageCache(GlobalScope.INSTANCE,
            new ImageReader2(context, dispatchers,
                    new ExifMetadataCodec(Json.Default, new DeviceModelProvider(new BuildConfigProvider(context)))),
            new ImageContext(context, dispatchers));
    /**
     * The event sink discards every event; this rule does not check them.
     */
    private final GalleryViewModel model = new GalleryViewModel(context, cache, event -> { });

    /**
     * Filled by media.delete, in call order.
     */
    private final List<Uri> deleted = new ArrayList<>();

    /** The media store: records each delete. */
    private final ContentProvider media = new ContentProvider() {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        // Each delete reports one row removed.
        @Override public int delete(Uri u, String s, String[] a) { deleted.add(u); return 1; }
    };

    private static Uri image(int n) {
        return Uri.parse("content://media/external/images/media/" + n);
    }

    @Test
    public void removalDeletesEachNotifiesOnceAndEvictsOnlyThose() throws Exception {
        Uri first = image(1), second = image(2), kept = image(3);
        // One LoadedImage shared by all entries, so assertSame on kept proves its entry survived.
        LoadedImage loaded = new LoadedImage(new ColorDrawable(), null);
        // second is only in the primary cache, while first and kept are only in the secondary one,
        // so eviction must reach both caches.
        cache.getPrimaryCache().put(second.toString(), loaded);
        cache.getSecondaryCache().put(first.toString(), loaded);
        cache.getSecondaryCache().put(kept.toString(), loaded);

        // Registers the provider under the media store's authority, so the resolver routes deletes
        // on these URIs to media.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());

        model.removeImages(List.of(first, second));
        // Waits at most 1000 rounds of 10 ms, about ten seconds, and ends early once first has
        // left the secondary cache.
        for (int i = 0; i < 1000 && cache.getSecondaryCache().get(first.toString()) != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Deletes arrive one per URI, in the order given.
        assertEquals(List.of(first, second), deleted);
        // Exactly one notification, for the images collection URI rather than one per image.
        assertEquals(List.of(MediaStore.Images.Media.EXTERNAL_CONTENT_URI), resolver.getNotifiedUris().stream()
                .map(n -> n.uri).collect(Collectors.toList()));
        assertNull(cache.getPrimaryCache().get(second.toString()));
        assertNull(cache.getSecondaryCache().get(first.toString()));
        assertSame(loaded, cache.getSecondaryCache().get(kept.toString()));
    }
}
