/*
 * Singleton sync state with no fields; INSTANCE is the shared value.
 */
package app.flash2;

public final class IdleStateOff extends FlashSyncState {
    public static final IdleStateOff INSTANCE = new IdleStateOff();
}
