package actions;

/**
 * One-off events that a screen's view model sends to its fragment: IntentEvent (start an activity)
 * and NavigateEvent (navigate with the given directions).
 */
public abstract class SettingsEvent {
}
