package app.capture.controls2;

/**
 * What the capture screen's banner area shows, chosen by EolNotificationManager; Notification
 * (through NotificationBase) is the kind with a title, text and two actions.
 */
public abstract class Banner {
}
