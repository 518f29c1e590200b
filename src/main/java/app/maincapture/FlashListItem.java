package app.maincapture;

import mapping.Identifiable;

/**
 * A row of the flash control list; each kind of row has its own layout (see the list's
 * getViewType): a flash group, a single device, a free-standing action or an inlined action.
 * Implemented by app.capture.controls2.AbstractCaptureState.
 */
public interface FlashListItem extends Identifiable {
}
