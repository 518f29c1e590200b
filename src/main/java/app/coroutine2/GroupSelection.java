/*
 * Immutable; with no equals defined, two selections of one id compare unequal.
 */
package app.coroutine2;

/**
 * The flash group chosen as the active one, kept by its id only (not the FlashGroup object).
 */
public final class GroupSelection {
    public final String groupId;

    public GroupSelection(String groupId) {
        this.groupId = groupId;
    }
}
