/*
 * Places a 40 x 30 ZoomImageView in a 300 x 200 parent under a root, then checks the parent's
 * touch delegate twice. The first check follows the first layout; the second follows reattaching
 * the image to the already laid-out parent. A helper reads the delegate's target by reflection and
 * its region from the accessibility info, which pins both the view it forwards to and the area it
 * covers.
 */
package com.renrirel.imagegallery.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.TouchDelegate;
import android.view.accessibility.AccessibilityNodeInfo.TouchDelegateInfo;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pins the zoomable photo's touch area: once attached, the image takes pinch and pan gestures from
 * anywhere in its parent (a touch delegate over the parent's whole bounds), installed after the
 * parent's next layout when it is not laid out yet, at once when it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZoomTouchAreaRuleTest {

    private static void assertCoversParent(FrameLayout parent, ZoomImageView image) throws Exception {
        TouchDelegate delegate = parent.getTouchDelegate();
        assertNotNull("no touch delegate on the parent", delegate);
        // TouchDelegate keeps its target in a private field with no public getter, so reflection
        // reads it.
        Field target = TouchDelegate.class.getDeclaredField("mDelegateView");
        target.setAccessible(true);
        assertSame(image, target.get(delegate));
        TouchDelegateInfo info = delegate.getTouchDelegateInfo();
        // The delegate must have exactly one region, matching the parent's full size in the
        // parent's own coordinates.
        assertEquals(1, info.getRegionCount());
        assertEquals(new Rect(0, 0, parent.getWidth(), parent.getHeight()), info.getRegionAt(0).getBounds());
    }

    @Test
    public void imageTakesTouchesFromItsWholeParent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // A parent that can attach a child without requesting a layout, as recycling pagers do.
        var parent = new FrameLayout(activity) {
            // removeViewInLayout and addViewInLayout do not request a layout, so the parent stays
            // laid out and no layout pass follows the reattach.
            void reattach(ZoomImageView child) {
                removeViewInLayout(child);
                addViewInLayout(child, 0, child.getLayoutParams());
            }
        };
        ZoomImageView image = new ZoomImageView(activity, null);
        parent.addView(image, new FrameLayout.LayoutParams(40, 30));
        root.addView(parent, new FrameLayout.LayoutParams(300, 200));

        activity.setContentView(root);
        // setContentView has attached the image, but layout has not run, so the parent has no size
        // yet.
        assertNull(parent.getTouchDelegate()); // not laid out yet: waits for the layout
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, parent.getWidth());
        assertCoversParent(parent, image);

        // Attached under a parent that is already laid out: at once, without a layout pass.
        parent.setTouchDelegate(null);
        // The delegate was cleared just before, so finding it again proves that attaching
        // installed it anew, with no layout to wait for.
        parent.reattach(image);
        assertCoversParent(parent, image);
    }
}
