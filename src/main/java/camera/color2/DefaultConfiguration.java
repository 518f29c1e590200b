/*
 * Parameterless ItemState singleton; equality is by identity, since equals is not overridden.
 */
package camera.color2;

public final class DefaultConfiguration extends ItemState {

    public static final DefaultConfiguration DEFAULT = new DefaultConfiguration();
}
