/*
 * Holds the two state values, 4 and 5, that AfStateMatcher accepts as a match.
 */
package app.camera.metering;

public abstract class AeModes {
    public static final Integer[] aeModes = {4, 5};
}
