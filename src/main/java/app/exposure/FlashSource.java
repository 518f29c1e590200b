package app.exposure;

/**
 * Source of the flash manager whose flash channels limit the shutter speeds a camera offers.
 */
public interface FlashSource {
}
