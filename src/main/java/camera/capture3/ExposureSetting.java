/*
 * Abstract base type for exposure settings, extended by Manual, NoFlash and FlashPriority.
 */
package camera.capture3;

public abstract class ExposureSetting extends CaptureSetting {
}
