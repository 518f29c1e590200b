/*
 * Abstract root type for capture settings; the exposure and flash settings extend it.
 */
package camera.capture3;

public abstract class CaptureSetting {
}
