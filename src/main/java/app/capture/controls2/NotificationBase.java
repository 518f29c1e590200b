/*
 * Abstract layer between Banner and concrete notifications that adds no state or behaviour.
 */
package app.capture.controls2;

public abstract class NotificationBase extends Banner {
	public NotificationBase() {
	}
}
