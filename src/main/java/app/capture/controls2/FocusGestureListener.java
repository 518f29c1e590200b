/*
 * Turns preview gestures into focus and exposure changes. Taps and long presses request focus on a
 * square around the touch point. Vertical drags step the exposure value, but only while the
 * controller's lockedFlow holds true.
 */
package app.capture.controls2;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.renrirel.capture.R;

import app.coroutine2.FStop;
import app.coroutine2.FStopValue;
import app.coroutine2.FlashStateHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FocusGestureListener extends GestureDetector.SimpleOnGestureListener {

    public  final FocusController controller;

    /**
     * Drag distance in pixels that counts as one exposure step, computed once from 36 dp.
     */
    public final float stepSizePx;


    /**
     * Drag distance not yet converted into whole steps; onDown resets it at the start of each
     * gesture.
     */
    public float scrollDistance;
    
    /**
     * Side of the square focus area in pixels, taken from the af_area_size dimension resource.
     */
    public final int afAreaSize;
    
    public FocusGestureListener(FocusController controller) {
        this.controller = controller;
        this.afAreaSize = controller.context.getResources().getDimensionPixelSize(R.dimen.af_area_size);
        this.stepSizePx = config.ConfigSelector.dpToPx(controller.context, 36);
    }

    /**
     * afEnabled is set before the other notifications, so the combined lock state sees autofocus
     * on. The cast assumes focusArea already holds a two-argument function.
     */
    public void focusAt(Rect boundingBox, boolean tap) {
        controller.afEnabled.setValue(Boolean.TRUE);
        ((Function2) controller.focusArea.getValue()).invoke(boundingBox, tap);
        controller.focusTapChannel.offer(new FocusAreaEvent(boundingBox, tap));
    }

    /**
     * Truncates the touch point to whole pixels and centres a square of the given side on it,
     * without clamping to the view. For example, (500.7, 300.2) with size 100 gives Rect(450, 250,
     * 550, 350), and a tap at x=10 gives left -40. An odd size loses a pixel: 101 halves to 50.
     */
    public Rect areaAround(MotionEvent e, int size) {
        int cx = (int) e.getX();
        int cy = (int) e.getY();
        int half = size / 2;
        return new Rect(cx - half, cy - half, cx + half, cy + half);
    }

    @Override 
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: with stepSizePx at 72 and 100 accumulated, curSteps is 1, the value moves by
        // one threshold, clamped to evRange, and 28 remains. A drag of -100 truncates toward zero
        // to -1 step, leaving -28.
        if ((Boolean) controller.lockedFlow.getValue()) {
            scrollDistance += distanceY;
            int curSteps = (int) (scrollDistance / stepSizePx);
            FlashStateHolder compensation = controller.exposureCompensation;
            MutableStateFlow availability = compensation.availability;
            double newEv = ((FStop) availability.getValue()).getFstop() + (curSteps * compensation.threshold);

            availability.setValue(new FStopValue(((Number) RangesKt.coerceIn(newEv, compensation.evRange)).doubleValue()));
            // Leave the leftover remainder so small movements aren't lost
            scrollDistance -= curSteps * stepSizePx;
        }
        // The scroll is reported as consumed even when lockedFlow is false.
        return true;
    }

    @Override 
    public boolean onDown(MotionEvent e) {
        scrollDistance = 0f;
        return false;
    }

    @Override 
    public void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Rect boundingBox = areaAround(e, afAreaSize);
        focusAt(boundingBox, false);
    }

    @Override 
    public boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Rect boundingBox = areaAround(e, afAreaSize);
        focusAt(boundingBox, true);
        return true;
    }
}
