/*
 * One flash as a list entry: it wraps a single sender in a one-element item list, and takes its id
 * from the sender's channel key. Two entries are equal when their senders and active flags match.
 */
package app.coroutine2;

import app.flash2.FlashCommandSender;

import collections.CollectionUtils;

import checks.Preconditions;

public final class SingleFlashItem extends FlashItem {
    public final FlashCommandSender flash;
    public final boolean active;
    public final String flashId;

    @Override
    public final String toString() {
        return "SingleFlash(flash=" + this.flash + ", isActive=" + this.active + ")";
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SingleFlashItem)) return false;
        SingleFlashItem singleFlashItem = (SingleFlashItem) obj;
        return !(!Preconditions.areEqual(this.flash, singleFlashItem.flash)) && this.active == singleFlashItem.active;
    }

    @Override
    public final String getId() {
        return this.flashId;
    }

    @Override
    public final int hashCode() {
        // The hash is the sender's hash times 31, plus 1 when active; a sender hash of 10 gives
        // 311 when active and 310 when not.
        int hashCode = this.flash.hashCode() * 31;
        boolean z = this.active;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    public SingleFlashItem(FlashCommandSender flashCommandSender, boolean active) {
        super(CollectionUtils.listOf(flashCommandSender));
        Preconditions.checkNotNull(flashCommandSender, "flash");
        this.flash = flashCommandSender;
        this.active = active;
        // The channel key is read once here; a null key gives a null id.
        this.flashId = flashCommandSender.channelKey;
    }
}
