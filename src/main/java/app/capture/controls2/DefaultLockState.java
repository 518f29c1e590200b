/*
 * Stateless singleton Banner; its identity alone distinguishes it.
 */
package app.capture.controls2;

public final class DefaultLockState extends Banner {
    public static final DefaultLockState INSTANCE = new DefaultLockState();
}
