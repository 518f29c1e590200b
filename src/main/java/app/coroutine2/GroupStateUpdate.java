/*
 * An immutable pair of group and state, fixed at construction; with no equals defined, two updates
 * compare by identity, not content.
 */
package app.coroutine2;

/**
 * A change of one flash group's state sent by CaptureFlashController.setGroupState: state 1 when
 * the group is enabled, 0 when it is not.
 */
public final class GroupStateUpdate {
    public final FlashGroup group;
    public final int state;

    public GroupStateUpdate(FlashGroup group, int state) {
        this.group = group;
        this.state = state;
    }
}
