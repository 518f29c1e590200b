package app.flash2;

/**
 * Base type of the flash states.
 */
public abstract class FlashBaseState {
}
