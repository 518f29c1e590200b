/*
 * A single shared instance of the shake settings.
 */
package shake;

public final class ShakeDefaults extends ShakeSettings {
    public static final ShakeDefaults INSTANCE = new ShakeDefaults();
}
