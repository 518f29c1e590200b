/*
 * Holds one shared DefaultShotConfig instance as DEFAULT.
 */
package app.scheduling;

public abstract class ShotDefaults {
   public static final DefaultShotConfig DEFAULT = new DefaultShotConfig();
}
