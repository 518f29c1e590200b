package sessions;

/**
 * Repository of sessions, one instance for the app (TtlServiceFactory case 3); nothing reads its
 * members.
 */
public final class SessionRepository {
}
