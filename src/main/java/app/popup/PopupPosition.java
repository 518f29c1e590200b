package app.popup;

import androidx.fragment.app.e0_2;

/**
 * Passes null to the base constructor; the subclasses only serve as identity markers.
 */
public abstract class PopupPosition extends e0_2 {
    public PopupPosition() {
        super(null);
    }
}
