package logging;

/**
 * The object that Duration holds as its lock; it has no state and no members of its own.
 */
public final class Logger {
}
