/*
 * Abstract base type for flash settings, extended by AutoFlash and WithFlash.
 */
package camera.capture3;

public abstract class FlashSetting extends CaptureSetting {
}
