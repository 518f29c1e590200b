/*
 * Holds two named bindings. Each is an UnreadBinding labelled with its class and field name, so
 * the two providers can be told apart.
 */
package popups;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's error and info popup bindings; nothing reads their values.
 */
public final class PopupDefaults {
    public static final Provider errorPopup = new UnreadBinding("PopupDefaults.errorPopup");
    public static final Provider infoPopup = new UnreadBinding("PopupDefaults.infoPopup");
}
