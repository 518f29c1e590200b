/*
 * Has no instances, and its static Companion has no builders, so the class carries no actions of
 * its own.
 */
package notification;

/**
 * The navigation actions of the notification banners, in the form navigation's Safe Args gives
 * them; they are the graph's global actions (see navigation.GlobalDirections).
 */
public final class NotificationDirections {
    public static final Companion Companion = new Companion();

    private NotificationDirections() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
