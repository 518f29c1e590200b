/*
 * Wires a real GalleryViewModel over an ImageCache, asks it for a share confirmation and then a
 * removal confirmation, and takes each request from the model's events. The answer helper shows
 * the dialog for a request after its arguments have made a parcel round trip, checks the rows it
 * draws, and taps one. It then returns the single fragment result caught by the activity's
 * listener. The test reads the option id and the echoed request out of that bundle.
 */
package com.renrirel.imagegallery.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.device.metadata.ExifMetadataCodec;
import app.gallery.ConfirmationDialogArgs;
import app.gallery.ConfirmationResult;
import app.gallery.Option;
import app.gallery2.GalleryItem;
import app.gallery2.GalleryViewModel;
import app.gallery2.ImageItem;
import app.gallery2.MultiImageConfirmation;
import app.gallery2.ShareConfirmation;
import app.gallery2.ShowConfirmation;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * Pins the gallery's confirmation answer rule: the dialog, built from its arguments after they have
 * been through a parcel (as after the process is restored), lists the request's options in order under
 * its title; tapping one posts "confirmation_result" with the request (items, title, options intact) and
 * the tapped option's id, and closes the dialog. For a share of several images that id is the chosen
 * image's position; for a removal it is the remove option's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfirmationAnswerRuleTest {

    /**
     * Writes the bundle to a parcel and reads a new one back, so the dialog sees only what
     * survives Parcelable writing.
     */
    private static Bundle throughParcel(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // The position must be rewound to 0 before reading. Otherwise createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    /** Shows the dialog for the request, taps the option row at index, returns the posted result. */
    private static Bundle answer(AppCompatActivity activity, ConfirmationRequest request, List<String> rows, int index) {
        List<Bundle> results = new ArrayList<>();
        // The listener is registered with the activity as lifecycle owner before the dialog shows.
        // It collects every result so the count can be checked.
        activity.getSupportFragmentManager().setFragmentResultListener("confirmation_result", activity,
                (key, result) -> results.add(result));
        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
        dialog.setArguments(throughParcel(new ConfirmationDialogArgs(request).toBundle()));
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        // Idling the main looper runs the pending fragment transaction, after which the dialog's
        // view exists.
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet's child 0 is the title, and every later child is an option row read as a
        // TextView.
        LinearLayout sheet = (LinearLayout) dialog.requireView();
        assertEquals(request.getTitle(), ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        List<String> shown = new ArrayList<>();
        for (int i = 1; i < sheet.getChildCount(); i++) {
            shown.add(((TextView) sheet.getChildAt(i)).getText().toString());
        }
        assertEquals(rows, shown);
        // The row for option index sits at child 1 + index because the title takes child 0.
        sheet.getChildAt(1 + index).performClick();
        // Idling again runs whatever the click posted: the result delivery and the dialog's
        // removal.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        // No fragment is left under the tag, so the tap has also closed the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirm"));
        return results.get(0);
    }

    @Test
    public void theTappedOptionsIdComesBackWithTheRequestAndTheDialogCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the activity's views, and the dialog's, inflate under
        // the app theme.
        controller.get().setTheme(R.style.AppTheme_Green);
        AppCompatActivity activity = controller.setup().get();
        SensorDispatchers dispatchers = new SensorDispatchers();
        ImageCache cache = new ImageCache(GlobalScope.INSTANCE,
                new ImageReader2(activity, dispatchers,
                        new ExifMetadataCodec(Json.Default, new DeviceModelProvider(new BuildConfigProvider(activity)))),
                new ImageContext(activity, dispatchers));
        // The model's event callback does nothing here. Requests are read back from model.events
        // instead.
        GalleryViewModel model = new GalleryViewModel(activity, cache, event -> { });
        List<ImageItem> images = List.of(
                new ImageItem(Uri.parse("content://media/external_primary/images/media/7"), 2),
                new ImageItem(Uri.parse("content://media/external_primary/images/media/8"), 1),
                new ImageItem(Uri.parse("content://media/external_primary/images/media/9"), 3));
        GalleryItem item = new GalleryItem(activity, "shot", images, cache);

        model.requestShareConfirmation(item);
        // The latest event wraps a ShowConfirmation whose request is the share confirmation just
        // asked for.
        ShareConfirmation share = (ShareConfirmation) ((ShowConfirmation) ((Event) model.events.getValue()).value).request;
        List<String> titles = new ArrayList<>();
        // The expected rows are the share options' own titles, in the order the model gave them.
        for (Object option : share.getOptions()) titles.add(((Option) option).title);
        // Index 1 taps the second row. The value 1 in the result is that row's image position.
        Bundle shared = answer(activity, share, titles, 1);
        assertEquals(1, ((ConfirmationResult) shared.getParcelable("result")).value);
        ShareConfirmation back = (ShareConfirmation) shared.getParcelable("request");
        // The echoed request still holds all three image items, in order.
        assertEquals(images, back.imageItems);
        assertEquals(share.getTitle(), back.getTitle());
        assertEquals(share.getOptions(), back.getOptions());

        model.requestRemoveConfirmation(item);
        MultiImageConfirmation remove = (MultiImageConfirmation) ((ShowConfirmation) ((Event) model.events.getValue()).value).request;
        // The removal offers a single row, the image_remove string, and index 0 taps it.
        Bundle removed = answer(activity, remove, List.of(activity.getString(R.string.image_remove)), 0);
        // The tapped row sits at index 0 but the value is 1, so the result carries the option's
        // id, not its row.
        assertEquals(1, ((ConfirmationResult) removed.getParcelable("result")).value);
        MultiImageConfirmation asked = (MultiImageConfirmation) removed.getParcelable("request");
        // The removal request carries the three images' URIs in list order rather than ImageItem
        // objects.
        assertEquals(List.of(images.get(0).uri, images.get(1).uri, images.get(2).uri), asked.items);
        assertEquals(remove.getTitle(), asked.getTitle());
        assertEquals(remove.getOptions(), asked.getOptions());
    }
}
