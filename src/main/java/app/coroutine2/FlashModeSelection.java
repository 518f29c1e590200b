/*
 * Rebuilds the flash list for a chosen mode from a given list of flashes; with no flashes the
 * result is empty. In Pro mode the result is an inactive manual group with auto on, followed by
 * one SingleFlashItem per flash. The flash that was active in the current list stays active, or
 * else the first flash is chosen. In Smart mode it is one smart group holding all flashes,
 * carrying over the auto flag of the first smart group in the current list.
 */
package app.coroutine2;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import lists.CollectionSizes;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import app.flash2.FlashCommandSender;

import java.util.List;

import text.Strings;

import collections.CollectionUtils;

import checks.Preconditions;

import updates.ListTransform;

public final class FlashModeSelection extends ListTransform {
    public final FlashMode mode;
    public final List<FlashCommandSender> flashes;

        public FlashModeSelection(final FlashMode flashMode, final List<FlashCommandSender> list) {
            super();
            Preconditions.checkNotNull(flashMode, "mode");
            Preconditions.checkNotNull(list, "flashes");
            this.mode = flashMode;
            this.flashes = list;
        }

    @Override
    public final List transform(final List currentList) {
        Preconditions.checkNotNull(currentList, "currentList");
        final List list = CollectionUtils.newListBuilder();
        // An empty flash list skips both modes and returns an empty list, whatever the current
        // list holds.
        if (!this.flashes.isEmpty()) {
            final FlashMode mode = this.mode;
            final List<FlashCommandSender> flashes = this.flashes;
            // Ordinal 0 is Pro and 1 is Smart, following the enum's declaration order.
            final int ordinal = mode.ordinal();
            String selectedId = null;
            List list2;
            if (ordinal == 0) {
                FlashItem activeItem = null;
                for (Object item : currentList) {
                    // Only the first active item counts; its id is a channel key for a single
                    // flash, or "Group" for a group.
                    if (((FlashItem) item).isActive()) {
                        activeItem = (FlashItem) item;
                        break;
                    }
                }
                final String activeId = activeItem != null ? activeItem.getId() : null;
                FlashCommandSender match = null;
                for (final FlashCommandSender flashCommandSender : flashes) {
                    // Example: with single "b" active and flashes a, b, c, the match is b, so b
                    // stays active. If only the group was active, its id is "Group", which matches
                    // a channel key only if a flash uses that key.
                    if (Preconditions.areEqual(flashCommandSender.channelKey, activeId)) {
                        match = flashCommandSender;
                        break;
                    }
                }
                // keep the active flash selected, otherwise fall back to the first one
                String channelKey;
                // The null check covers a match found through a null channel key when nothing was
                // active; selection then falls back to the first flash.
                if (match != null && (channelKey = match.channelKey) != null) {
                    selectedId = channelKey;
                } else {
                    final FlashCommandSender flashCommandSender2 = (FlashCommandSender) CollectionsKt.firstOrNull(flashes);
                    if (flashCommandSender2 != null) {
                        selectedId = flashCommandSender2.channelKey;
                    }
                }
                final List builder = CollectionUtils.newListBuilder();
                final ManualFlashGroup manualFlashGroup = new ManualFlashGroup(true, EmptyList.INSTANCE, false);
                final List t = (List) builder;
                t.add(manualFlashGroup);
                final ArrayList singles = new ArrayList<>(CollectionSizes.sizeOrDefault(flashes, 10));
                for (final FlashCommandSender flashCommandSender3 : flashes) {
                    // Flags by key equality, so every flash sharing the selected key starts
                    // active.
                    singles.add(new SingleFlashItem(flashCommandSender3, Preconditions.areEqual(flashCommandSender3.channelKey, selectedId)));
                }
                t.addAll(singles);
                list2 = CollectionUtils.build(builder);
            } else {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                final ArrayList smartGroups = new ArrayList<>();
                for (Object item : currentList) {
                    if (item instanceof SmartFlashGroup) {
                        smartGroups.add(item);
                    }
                }
                // With no smart group in the current list, auto starts off.
                final SmartFlashGroup existing = (SmartFlashGroup) CollectionsKt.firstOrNull(smartGroups);
                list2 = CollectionUtils.listOf(new SmartFlashGroup(existing != null && existing.auto, flashes));
            }
            ((List) list).addAll(list2);
        }
        return CollectionUtils.build(list);
    }
}
