package app.gallery2;

/**
 * Companion of MultiImageConfirmation.
 */
public final class MultiImageConfirmationCompanion {
}
