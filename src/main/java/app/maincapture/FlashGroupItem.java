package app.maincapture;

/**
 * A flash group row of the flash control list (layout flash_group).
 * Implemented by app.capture.controls2.GroupSection.
 */
public interface FlashGroupItem extends FlashListItem {
}
