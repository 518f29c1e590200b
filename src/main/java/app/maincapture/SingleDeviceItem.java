package app.maincapture;

/**
 * A single flash device row of the flash control list (layout flash_single_device).
 * Implemented by app.capture.controls2.SingleFlashState.
 */
public interface SingleDeviceItem extends FlashListItem {
}
