/*
 * Empty abstract base that joins Identifiable with the flash list item type.
 */
package app.capture.controls2;

import mapping.Identifiable;

public abstract class AbstractCaptureState implements Identifiable, app.maincapture.FlashListItem {
}
