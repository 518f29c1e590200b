/*
 * Calls GalleryViewModel.requestShareConfirmation with GalleryItems of one or two images and reads
 * the resulting event from the model's events value. Analytics events go into a list through
 * tracked::add, so the count of IMAGE_SHARED entries shows which requests shared at once. The
 * ImageCache is real but is only handed to the items.
 */
package app.gallery2;

import static org.junit.Assert.assertEquals;

import analytics.AnalyticsEvent;
import android.content.Context;
import android.net.Uri;
import app.device.metadata.ExifMetadataCodec;
import app.gallery.Option;
import app.imagecache.ImageCache;
import app.imagecache.ImageContext;
import app.imagecache.ImageReader2;
import camera.threading.SensorDispatchers;
import com.renrirel.capture.R;
import config.BuildConfigProvider;
import devices.DeviceModelProvider;
import event.Event;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.GlobalScope;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pins the gallery's share rule: a single image is shared at once with the mime type of its format
 * (jpeg, DNG, octet-stream) and counted in analytics; an item of several images asks which to share,
 * one option per image whose id is its position in the item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GalleryShareRuleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<AnalyticsEvent> tracked = new ArrayList<>();
    private final SensorDispatchers dispatchers = new SensorDispatchers();
    private final ImageCache cache = new ImageCache(GlobalScope.INSTANCE,
            new ImageReader2(context, dispatchers,
                    new ExifMetadataCodec(Json.Default, new DeviceModelProvider(new BuildConfigProvider(context)))),
            new ImageContext(context, dispatchers));
    private final GalleryViewModel model = new GalleryViewModel(context, cache, tracked::add);

    /**
     * events holds an Event wrapper, and its value is the last payload emitted.
     */
    private Object lastEvent() {
        return ((Event) model.events.getValue()).value;
    }

    /**
     * The number picks the URI, and format is the ImageItem's format code.
     */
    private static ImageItem image(int n, int format) {
        return new ImageItem(Uri.parse("content://media/external/images/media/" + n), format);
    }

    @Test
    public void oneImageIsSharedAtOnceSeveralAskWhichByPosition() {
        // Indexed by format − 1: format 1 is jpeg, 2 is DNG and 3 is octet-stream.
        String[] mimes = {"image/jpeg", "image/x-adobe-dng", "application/octet-stream"};
        // Each pass shares one image of the current format, using the format as its URI number
        // too.
        for (int format = 1; format <= 3; format++) {
            ImageItem only = image(format, format);
            model.requestShareConfirmation(new GalleryItem(context, "g" + format, List.of(only), cache));
            ShareImage share = (ShareImage) lastEvent();
            assertEquals(only.uri, share.uri);
            assertEquals(mimes[format - 1], share.mimeType);
        }
        assertEquals(List.of(AnalyticsEvent.IMAGE_SHARED, AnalyticsEvent.IMAGE_SHARED, AnalyticsEvent.IMAGE_SHARED), tracked);

        // Image 7 is format 2 and image 8 is format 1, so option 0 is the raw entry and option 1
        // the jpeg entry; ids follow list position, not format.
        List<ImageItem> pair = List.of(image(7, 2), image(8, 1));
        model.requestShareConfirmation(new GalleryItem(context, "pair", pair, cache));
        ShareConfirmation ask = (ShareConfirmation) ((ShowConfirmation) lastEvent()).request;
        assertEquals(pair, ask.imageItems);
        assertEquals(List.of(
                new Option(0, R.drawable.ic_image_raw, context.getString(R.string.image_format_raw)),
                new Option(1, R.drawable.ic_image_jpg, context.getString(R.string.image_format_jpeg))), ask.options);
        // Asking which image to share records no analytics, so the count stays at the three single
        // shares.
        assertEquals(3, tracked.size());
    }
}
