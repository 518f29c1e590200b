/*
 * Nests a 40 x 30 ZoomImageView in a 300 x 200 parent under a root, lets the first layout run,
 * then feeds four synthetic events to the root. Every event lands at (150, 100), inside the parent
 * but outside the image. That leaves the parent's touch delegate as the only route by which the
 * image can see them.
 */
package com.renrirel.imagegallery.ui.views;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The zoomable photo takes a gesture begun anywhere in its parent (its touch delegate): a double tap
 * on the page, dispatched from the top of the view tree as Android does, zooms the unzoomed photo.
 * The view must therefore keep the gesture from its first ACTION_DOWN, or it sees no later event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZoomImageGestureRuleTest {

    /**
     * Dispatching from the root sends each event through the normal intercept and delegate path,
     * as the platform does.
     */
    private static void send(FrameLayout root, int action, long down, long at, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void doubleTapOnThePageZoomsThePhoto() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout parent = new FrameLayout(activity);
        ZoomImageView image = new ZoomImageView(activity, null);
        parent.addView(image, new FrameLayout.LayoutParams(40, 30));
        root.addView(parent, new FrameLayout.LayoutParams(300, 200));
        activity.setContentView(root);
        // Idling runs the first layout, after which the parent carries the image's touch delegate.
        shadowOf(Looper.getMainLooper()).idle();

        long t = SystemClock.uptimeMillis();
        send(root, MotionEvent.ACTION_DOWN, t, t, 150f, 100f);
        // The first tap lasts 50 ms, and the second down follows the first up by 100 ms, within
        // the platform's double-tap timeout.
        send(root, MotionEvent.ACTION_UP, t, t + 50, 150f, 100f);
        // The second down has its own downTime, so it starts a new gesture that the image must
        // also keep from its first event.
        send(root, MotionEvent.ACTION_DOWN, t + 150, t + 150, 150f, 100f);
        send(root, MotionEvent.ACTION_UP, t + 150, t + 200, 150f, 100f);

        assertTrue("a double tap on the page left the photo unzoomed", image.isZoomed());
    }
}
