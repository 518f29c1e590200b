/*
 * Abstract base that exposes one shared CompanionHolder instance through the static Companion
 * field.
 */
package app.capture.controls;

public abstract class AppCompanion {
   public static final CompanionHolder Companion = new CompanionHolder();
}
