package preferences;

/**
 * Store of app preferences, one instance for the app (TtlServiceFactory case 1); the notification
 * view model reads it as a SharedPreferenceStore.
 */
public class PreferenceStore {
}
