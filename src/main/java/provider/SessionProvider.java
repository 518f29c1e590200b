package provider;

/**
 * The graph of one camera session (DependencyGraph), as the session state flow hands it out; null
 * while no session is active.
 */
public interface SessionProvider {
}
