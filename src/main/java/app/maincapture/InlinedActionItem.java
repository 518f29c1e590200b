package app.maincapture;

/**
 * An action shown inline in the flash control list (layout flash_inlined_action).
 * Implemented by app.capture.controls2.ConnectIconItem.
 */
public interface InlinedActionItem extends FlashListItem {
}
