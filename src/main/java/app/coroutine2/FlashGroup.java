/*
 * Base for flash groups that adds the auto flash flag and a fixed id of "Group", so every group
 * instance reports the same id.
 */
package app.coroutine2;

import java.util.List;

import app.flash2.FlashCommandSender;

public abstract class FlashGroup extends FlashItem {
    public abstract boolean hasAutoFlash();

    public final String groupId = "Group";

    public FlashGroup(List<FlashCommandSender> list) {
        super(list);
    }

    @Override
    public final String getId() {
        return this.groupId;
    }
}
