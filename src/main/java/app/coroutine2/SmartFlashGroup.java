/*
 * A flash group that always reports itself active and takes only the auto flag from the caller.
 * ActiveFlashSelection.withActive refuses to change its active flag.
 */
package app.coroutine2;

import java.util.List;

import app.flash2.FlashCommandSender;

import checks.Preconditions;

public final class SmartFlashGroup extends FlashGroup {
    public final boolean auto;
    public final boolean active = true;

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final boolean hasAutoFlash() {
        return this.auto;
    }

    public SmartFlashGroup(boolean auto, List<FlashCommandSender> flashes) {
        super(flashes);
        Preconditions.checkNotNull(flashes, "flashes");
        this.auto = auto;
    }
}
