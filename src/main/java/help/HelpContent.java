package help;

/**
 * Help content, one instance for the app (TtlServiceFactory case 25); nothing reads its members.
 */
public final class HelpContent {
}
