/*
 * Stateless static helpers that share nothing between calls. The two emptiness checks run the same
 * test, and isPoint compares bounds with equals, so ranges of any Comparable type work.
 */
package flash;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * Small helpers of the flash and capture code (deferred results, range checks, set operations and
 * a graphics layer), each handed on to Kotlin, kotlinx.coroutines or Compose.
 */
public final class FlashUtils {
    private FlashUtils() {
    }

    /**
     * A new deferred result with no parent job, completed later by the caller.
     */
    public static CompletableDeferred createChannel() {
        // With a null parent, cancelling another coroutine never cancels this deferred; it
        // finishes only when the caller completes or cancels it directly.
        return CompletableDeferredKt.CompletableDeferred((Job) null);
    }

    /**
     * True when the range holds no value, e.g. the overlap of two ranges that do not meet.
     */
    public static boolean isEmptyRange(ClosedRange range) {
        // For a ClosedRange this is start > endInclusive, so 5..3 is empty while 3..3 holds one
        // value.
        return range.isEmpty();
    }

    /**
     * True when the range holds no value, so a value cannot be clamped to it.
     */
    public static boolean isUnset(ClosedRange range) {
        return range.isEmpty();
    }

    /**
     * True when the range holds exactly one value: its start equals its end.
     */
    public static boolean isPoint(ClosedRange range) {
        // The bounds are compared with equals rather than compareTo, so 3..3 counts as a point and
        // 3..4 does not.
        return Intrinsics.areEqual(range.getStart(), range.getEndInclusive());
    }

    /**
     * The elements to remove from source, as a collection that can be asked for contains; the
     * first step of Kotlin's Iterable.minus and Set.minus.
     */
    public static Collection intersect(Iterable elements, Iterable source) {
        // Only source is checked for null and it is not read further, so the result depends on
        // elements alone. A non-collection is copied once into a list so later contains calls do
        // not iterate it again.
        Intrinsics.checkNotNullParameter(source, "source");
        return elements instanceof Collection ? (Collection) elements : CollectionsKt.toList(elements);
    }

    /**
     * Compose's graphicsLayer with the given scale, alpha, shape and clip; a set bit in mask
     * (bit 0 scaleX, 1 scaleY, 2 alpha, 11 shape, 12 clip) keeps that property at its default.
     */
    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha, Shape shape, boolean clip, int mask) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, scope -> {
            // For example, mask 5 (bits 0 and 2) sets only scaleY, shape and clip, and leaves
            // scaleX and alpha at the layer's defaults.
            if ((mask & 1) == 0) {
                scope.setScaleX(scaleX);
            }
            if ((mask & 2) == 0) {
                scope.setScaleY(scaleY);
            }
            if ((mask & 4) == 0) {
                scope.setAlpha(alpha);
            }
            if ((mask & 2048) == 0) {
                scope.setShape(shape);
            }
            if ((mask & 4096) == 0) {
                scope.setClip(clip);
            }
            return Unit.INSTANCE;
        });
    }
}
