/*
 * A stateless event with one instance; the private constructor leaves INSTANCE as its only value.
 */
package actions;

/**
 * Tells the fragment that the requested permissions are granted, so the setup screen can close.
 */
public final class PermissionsGranted extends ConnectAction {
    public static final PermissionsGranted INSTANCE = new PermissionsGranted();

    private PermissionsGranted() {
    }
}
