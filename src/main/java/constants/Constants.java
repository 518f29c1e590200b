package constants;

import app.injection.UnreadBinding;

import javax.inject.Provider;

/**
 * The application graph's supportedState and initialState bindings; nothing reads their values.
 */
public final class Constants {
    public static final Provider supportedState = new UnreadBinding("Constants.supportedState");
    public static final Provider initialState = new UnreadBinding("Constants.initialState");
}
