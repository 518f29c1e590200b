/*
 * Abstract holder that exposes one shared ConstantsCompanion instance through the static Companion
 * field.
 */
package app.capture.controls;

public abstract class ConstantsHolder {
   public static final ConstantsCompanion Companion = new ConstantsCompanion();
}
