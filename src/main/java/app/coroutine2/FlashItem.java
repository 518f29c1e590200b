/*
 * Base of every flash list entry: an identifiable item holding its list of flash senders and
 * reporting whether it is active.
 */
package app.coroutine2;

import java.util.List;

import app.flash2.FlashCommandSender;

import mapping.Identifiable;

public abstract class FlashItem implements Identifiable {
    public abstract boolean isActive();

    public final List<FlashCommandSender> items;

    public FlashItem(List<FlashCommandSender> list) {
        super();
        this.items = list;
    }
}
