package app.capture.controls;

/**
 * The Companion object of ConstantsHolder; like its holder, it has no members of its own.
 */
public final class ConstantsCompanion {
}
