package app.gallery;

/**
 * Companion of ConfirmationDialogArgs; fromBundle only requires it to be non-null.
 */
public final class ConfirmationDialogArgsCompanion {
}
