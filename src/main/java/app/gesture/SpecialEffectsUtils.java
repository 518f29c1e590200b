/*
 * A set of static helpers. They cover fragment special-effect view changes, mappings between View
 * visibility and state codes, string and StringBuilder concatenation, int-to-name and name-to-int
 * tables for several enum-like codes, a coroutine exception handler iterator, and two methods that
 * always throw. The view-state codes are shared by set, toOperationState, computeFinalState and
 * getVisibilityName. The ternary name tables return the text "null" for unknown codes, while the
 * strict ones throw instead.
 */
package app.gesture;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

public abstract class SpecialEffectsUtils {
    // State 1 removes the view from its parent; 2, 3 and 4 make it visible, gone or invisible.
    public static final void set(int state, View view) {
        // State 0 skips every branch and reaches throw null, which raises NullPointerException.
        if (state != 0) {
            // Subtracting 1 maps states 1 to 4 onto 0 to 3; any other nonzero state, such as 5 or
            // -1, returns without touching the view.
            int index = state - 1;
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            // The message is logged only when FragmentManager verbose logging is
                            // on, and always before the change is made.
                            if (FragmentManager.isLoggingEnabled(2)) {
                                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                            }
                            view.setVisibility(4);
                            return;
                        }
                        return;
                    }
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                    }
                    view.setVisibility(8);
                    return;
                }
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(0);
                return;
            }
            // Removal needs a ViewGroup parent: another kind of parent fails the cast, and a view
            // with no parent is left alone.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
                }
                viewGroup.removeView(view);
                return;
            }
            return;
        }
        throw null;
    }

    /**
     * Maps View visibility 0, 4 and 8 to state codes 2, 4 and 3. Any other value throws
     * IllegalArgumentException; for example, 5 gives "Unknown visibility 5".
     */
    public static int toOperationState(int visibility) {
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility == 8) {
                    return 3;
                }
                throw new IllegalArgumentException(concatWithInt("Unknown visibility ", visibility));
            }
            return 4;
        }
        return 2;
    }

    /**
     * A view that is VISIBLE but has alpha 0 counts as invisible (4); otherwise its visibility
     * decides, so alpha 0 with GONE gives 3.
     */
    public static int computeFinalState(View view) {
        return (view.getAlpha() == 0.0f && view.getVisibility() == 0) ? 4 : toOperationState(view.getVisibility());
    }

    /**
     * Adds a leading space before the details and returns the whole builder's text, including
     * anything it already held.
     */
    public static String appendRecyclerLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The builder is changed in place, and the returned string holds its full contents, not just
     * the two new parts.
     */
    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Only the first count elements of args are used; a larger count pads with nulls through
     * Arrays.copyOf, and a negative one throws NegativeArraySizeException.
     */
    public static String formatArgs(Object[] args, int count, String format, String expression) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Preconditions.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    /**
     * This and the other builder helpers return a fresh StringBuilder, so callers can keep
     * appending to it.
     */
    public static StringBuilder builderOf(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder builderWithInt(String first, int value, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOfThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatWithIntAndSuffix(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * For example, ("w=", 3, " h=", 4) gives "w=3 h=4".
     */
    public static String concatWithTwoInts(String prefix, int value, String middle, int value2) {
        return prefix + value + middle + value2;
    }

    /**
     * 1 is User and 2 is Server; any other code gives the four-letter text "null", not a null
     * reference.
     */
    public static String peerName(int peer) {
        return peer != 1 ? peer != 2 ? "null" : "Server" : "User";
    }

    public static String directionName(int direction) {
        return direction != 1 ? direction != 2 ? "null" : "Down" : "Up";
    }

    /**
     * Uses the same codes as imageFormatFromName, but an unknown code returns "null" here where
     * imageFormatName would throw.
     */
    public static String imageFormatLabel(int imageFormat) {
        return imageFormat != 1 ? imageFormat != 2 ? imageFormat != 3 ? "null" : "Unknown" : "Raw" : "Jpeg";
    }

    public static String qualityName(int quality) {
        return quality != 1 ? quality != 2 ? "null" : "Perfect" : "Minimal";
    }

    /**
     * "Perfect" appears here for code 3 but in qualityName for code 2, so the two tables cannot
     * share codes.
     */
    public static String syncStateName(int syncState) {
        return syncState != 1 ? syncState != 2 ? syncState != 3 ? "null" : "Perfect" : "Usable" : "Syncing";
    }

    /**
     * Returns for null and throws ClassCastException for any non-null argument.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws ClassCastException for every argument, including null.
     */
    public static void throwCast(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Uses exact, case-sensitive matching and is the inverse of calibrationStateName, so
     * "Incompatible" gives 3. A null name throws NullPointerException with the message "Name is
     * null", and an unknown name throws IllegalArgumentException ending with that name.
     */
    public static int calibrationStateFromName(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("PreCalibrated")) {
            return 1;
        }
        if (name.equals("NotCalibrated")) {
            return 2;
        }
        if (name.equals("Incompatible")) {
            return 3;
        }
        if (!name.equals("Calibrated")) {
            throw new IllegalArgumentException("No enum constant com.example.capture.calibration.controller.CalibrationState.".concat(name));
        }
        return 4;
    }

    /**
     * Only codes 1 and 2 have names; any other code reaches throw null and raises
     * NullPointerException.
     */
    public static String resetReasonName(int resetReason) {
        if (resetReason == 1) {
            return "SERVER_RESET";
        }
        if (resetReason != 2) {
            throw null;
        }
        return "OTHER";
    }

    /**
     * The inverse of calibrationStateFromName for codes 1 to 4; any other code raises
     * NullPointerException.
     */
    public static String calibrationStateName(int calibrationState) {
        if (calibrationState == 1) {
            return "PreCalibrated";
        }
        if (calibrationState == 2) {
            return "NotCalibrated";
        }
        if (calibrationState == 3) {
            return "Incompatible";
        }
        if (calibrationState != 4) {
            throw null;
        }
        return "Calibrated";
    }

    /**
     * Codes 1 to 5 give CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED and VALUE, in that
     * order.
     */
    public static String childFrameName(int childFrame) {
        return childFrame != 1 ? childFrame != 2 ? childFrame != 3 ? childFrame != 4 ? childFrame != 5 ? "null" : "VALUE" : "CHILD_CHANGED" : "CHILD_MOVED" : "CHILD_ADDED" : "CHILD_REMOVED";
    }

    /**
     * Exact match giving 1, 2 or 3, the inverse of imageFormatName; null and unknown names throw
     * just as calibrationStateFromName does.
     */
    public static int imageFormatFromName(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("Jpeg")) {
            return 1;
        }
        if (name.equals("Raw")) {
            return 2;
        }
        if (!name.equals("Unknown")) {
            throw new IllegalArgumentException("No enum constant com.example.imagegallery.viewmodels.ImageFormat.".concat(name));
        }
        return 3;
    }

    /**
     * Unlike imageFormatLabel, an unknown code here raises NullPointerException instead of
     * returning "null".
     */
    public static String imageFormatName(int imageFormat) {
        if (imageFormat == 1) {
            return "Jpeg";
        }
        if (imageFormat == 2) {
            return "Raw";
        }
        if (imageFormat != 3) {
            throw null;
        }
        return "Unknown";
    }

    /**
     * Each call builds a new one-element iterator holding an AndroidExceptionPreHandler; any
     * failure is rethrown as ServiceConfigurationError, keeping the cause and its message.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e10) {
            throw new ServiceConfigurationError(e10.getMessage(), e10);
        }
    }

    /**
     * Codes 1 to 4 give OK, TRANSIENT_ERROR, FATAL_ERROR and INVALID_PAYLOAD.
     */
    public static String getResultCodeName(int resultCode) {
        return resultCode != 1 ? resultCode != 2 ? resultCode != 3 ? resultCode != 4 ? "null" : "INVALID_PAYLOAD" : "FATAL_ERROR" : "TRANSIENT_ERROR" : "OK";
    }

    /**
     * Codes 1 to 8 give UNKNOWN, HORIZONTAL_DIMENSION, VERTICAL_DIMENSION, LEFT, RIGHT, TOP,
     * BOTTOM and BASELINE.
     */
    public static String anchorTypeName(int anchorType) {
        return anchorType != 1 ? anchorType != 2 ? anchorType != 3 ? anchorType != 4 ? anchorType != 5 ? anchorType != 6 ? anchorType != 7 ? anchorType != 8 ? "null" : "BASELINE" : "BOTTOM" : "TOP" : "RIGHT" : "LEFT" : "VERTICAL_DIMENSION" : "HORIZONTAL_DIMENSION" : "UNKNOWN";
    }

    /**
     * These codes (1 NONE, 2 ADDING, 3 REMOVING) form a separate set from the view states used by
     * set.
     */
    public static String getOperationStateName(int operationState) {
        return operationState != 1 ? operationState != 2 ? operationState != 3 ? "null" : "REMOVING" : "ADDING" : "NONE";
    }

    /**
     * Names the view-state codes used by set and toOperationState, so 3 gives GONE, matching set's
     * GONE branch.
     */
    public static String getVisibilityName(int visibility) {
        return visibility != 1 ? visibility != 2 ? visibility != 3 ? visibility != 4 ? "null" : "INVISIBLE" : "GONE" : "VISIBLE" : "REMOVED";
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A null value is written as the text "null" by string concatenation.
     */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilderFrom(String first) {
        return builderOf(first);
    }

    /**
     * Both this and appendAndBuild simply call appendPair, so both change the builder in place.
     */
    public static String appendStrings(StringBuilder builder, String first, String second) {
        return appendPair(builder, first, second);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return appendPair(builder, first, second);
    }

    /**
     * Key event direction by name, as directionName.
     */
    public static String toDirectionName(int direction) {
        return directionName(direction);
    }

    /**
     * Called by FlingBehavior on touch-down; it never returns normally (the caller follows it with
     * throw null), so it throws.
     */
    public static void interceptDown(View child) {
        throw new IllegalStateException("interceptDown does not return normally: " + child);
    }

    /**
     * Called by FlingBehavior on a drag move and on release; it never returns normally (the caller
     * follows it with throw null), so it throws.
     */
    public static void handleDrag(View child) {
        throw new IllegalStateException("handleDrag does not return normally: " + child);
    }
}
