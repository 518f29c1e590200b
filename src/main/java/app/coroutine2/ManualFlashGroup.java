/*
 * A flash group whose active and auto flags are both set by the caller. The selection transforms
 * either copy it to change one flag or build it with no flashes ahead of the single entries.
 */
package app.coroutine2;

import java.util.List;

import app.flash2.FlashCommandSender;

import checks.Preconditions;

public final class ManualFlashGroup extends FlashGroup {
    public final boolean active;
    public final boolean auto;

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final boolean hasAutoFlash() {
        return this.auto;
    }

    public ManualFlashGroup(boolean auto, List<FlashCommandSender> flashes, boolean active) {
        super(flashes);
        Preconditions.checkNotNull(flashes, "flashes");
        this.auto = auto;
        this.active = active;
    }

}
