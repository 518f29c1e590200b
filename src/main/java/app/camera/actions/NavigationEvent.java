/*
 * Folds step descriptions into one string; for example, starting from "" with steps a, b, c it
 * gives "a", then "a, b", then "a, b, c".
 */
package app.camera.actions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Fold operation that describes a chain: joins the steps' descriptions with ", ".
 */
public final class NavigationEvent extends Lambda implements Function2 {
    public static final NavigationEvent DESCRIBE = new NavigationEvent();

    public NavigationEvent() {
        super(2);
    }

    /**
     * The description so far followed by the step's; the first step's description stands alone.
     */
    @Override
    public final Object invoke(Object accumulated, Object step) {
        // The accumulator must be a String or the cast throws; the step can be any object, and a
        // null step prints as "null".
        String description = (String) accumulated;
        if (description.length() == 0) {
            return String.valueOf(step);
        }
        return description + ", " + step;
    }
}
