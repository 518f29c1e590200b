/*
 * SwitchingProvider's index 6 passes a null of this empty type to select a constructor.
 */
package app.injection;

public abstract class CaptureModule {
}
