/*
 * One static WeakHashMap keyed by view, so an entry goes away once its view is otherwise
 * unreachable.
 */
package views;

import java.util.WeakHashMap;

/**
 * View helpers in the manner of ViewCompat: the animators started on each view, held weakly by view.
 */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
