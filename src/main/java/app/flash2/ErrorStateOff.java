/*
 * Singleton sync state with no fields; INSTANCE is the shared value.
 */
package app.flash2;

public final class ErrorStateOff extends FlashSyncState {
    public static final ErrorStateOff INSTANCE = new ErrorStateOff();
}
