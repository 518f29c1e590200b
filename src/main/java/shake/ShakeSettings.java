package shake;

/**
 * Base of the events that the theme manager sends to the activity on its theme channel.
 */
public abstract class ShakeSettings {
}
