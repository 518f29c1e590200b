/*
 * Stateless CaptureStateBase subclass shared through its static INSTANCE field.
 */
package app.capture.controls2;

public final class CaptureNoneObject extends CaptureStateBase {
    public static final CaptureNoneObject INSTANCE = new CaptureNoneObject();
}
