package app.maincapture;

/**
 * An action row of its own in the flash control list (layout flash_freestanding_action).
 * Implemented by app.capture.controls2.FreestandingConnectDevice.
 */
public interface FreestandingActionItem extends FlashListItem {
}
