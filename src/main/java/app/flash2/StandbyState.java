/*
 * Singleton sync state with no fields; INSTANCE is the shared value.
 */
package app.flash2;

public final class StandbyState extends FlashSyncState {
    public static final StandbyState INSTANCE = new StandbyState();
}
