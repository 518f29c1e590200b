package actions;

/**
 * One-off events that the Bluetooth setup view model sends to ConnectDeviceFragment: ask for
 * permissions, report them granted, or start an activity with an intent.
 */
public abstract class ConnectAction {
}
