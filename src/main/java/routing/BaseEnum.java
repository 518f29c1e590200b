package routing;

/**
 * Base of the reply policies an outgoing message is sent with: the CommandGroup constants and
 * ClassFilter. It has no state.
 */
public abstract class BaseEnum {
}
