package com.renrirel.capture.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pins the capture screen's viewfinder layout (CameraPreviewLayout): the preview is full width and
 * width / ratio tall, capped by the room the bars leave; the top bar takes the rest above it, the
 * bottom bar is pinned to the bottom; the size listener hears (width, preview height, width, room);
 * a new ratio lays the view out again; fewer than three children is an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPreviewLayoutRuleTest {
    private static final int W = 1080;
    private static final int H = 2400;

    private static View bar(int minHeight) {
        View bar = new View(RuntimeEnvironment.getApplication());
        bar.setMinimumHeight(minHeight);
        return bar;
    }

    private static void measureAndLayout(CameraPreviewLayout layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, W, H);
    }

    private static void assertSpan(View view, int top, int bottom) {
        assertEquals(0, view.getLeft());
        assertEquals(W, view.getRight());
        assertEquals(top, view.getTop());
        assertEquals(bottom, view.getBottom());
    }

    @Test
    public void previewFollowsTheRatioUpToTheRoomAndTheTopBarTakesTheRest() {
        CameraPreviewLayout layout = new CameraPreviewLayout(RuntimeEnvironment.getApplication(), null);
        View top = bar(100);
        View preview = new View(RuntimeEnvironment.getApplication());
        View bottom = bar(200);
        layout.addView(top);
        layout.addView(preview);
        layout.addView(bottom);
        List<Object> sizes = new ArrayList<>();
        layout.setPreviewSizeListener((w, h, fullW, room) -> {
            sizes.add(List.of(w, h, fullW, room));
            return null;
        });

        // Default 0.75: 1080 wide asks 1440 of the 2100 the bars leave.
        measureAndLayout(layout);
        assertEquals(W, layout.getMeasuredWidth());
        assertEquals(H, layout.getMeasuredHeight());
        assertSpan(top, 0, 760);
        assertSpan(preview, 760, 2200);
        assertSpan(bottom, 2200, 2400);

        // 0.5 asks 2160: capped at 2100, so the top bar keeps only its own 100.
        layout.setPreviewWidthToHeightRatio(0.5f);
        assertTrue("a new ratio must lay the view out again", layout.isLayoutRequested());
        measureAndLayout(layout);
        assertFalse(layout.isLayoutRequested());
        assertSpan(top, 0, 100);
        assertSpan(preview, 100, 2200);
        assertSpan(bottom, 2200, 2400);

        assertEquals(List.of(List.of(W, 1440, W, 2100), List.of(W, 2100, W, 2100)), sizes);
    }

    @Test
    public void fewerThanThreeChildrenFailsTheMeasure() {
        CameraPreviewLayout layout = new CameraPreviewLayout(RuntimeEnvironment.getApplication(), null);
        layout.addView(bar(100));
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        try {
            measureAndLayout(layout);
            fail("a layout without its bottom bar must not measure");
        } catch (IllegalArgumentException expected) {
            assertEquals("This view supports exactly 3 children", expected.getMessage());
        }
    }
}
