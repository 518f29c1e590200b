package app.actions;

/**
 * Base of the one-off events that the Bluetooth setup view model posts to its screen, such as
 * DefaultActionSingleton once the required permissions are granted. It has no state.
 */
public abstract class OperationFactory {
}
