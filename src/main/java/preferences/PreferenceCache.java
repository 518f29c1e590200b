package preferences;

/**
 * Cache of preference values, one instance for the app (TtlServiceFactory case 2); nothing reads
 * its members.
 */
public final class PreferenceCache {
}
