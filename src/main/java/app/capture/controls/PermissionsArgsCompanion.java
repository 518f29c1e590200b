/*
 * Empty holder class, held as the Companion of PermissionsFragmentArgs.
 */
package app.capture.controls;

public final class PermissionsArgsCompanion {
}
