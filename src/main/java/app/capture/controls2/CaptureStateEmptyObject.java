/*
 * Stateless SessionState variant shared through its static INSTANCE field.
 */
package app.capture.controls2;

public final class CaptureStateEmptyObject extends SessionState {
    public static final CaptureStateEmptyObject INSTANCE = new CaptureStateEmptyObject();
}
