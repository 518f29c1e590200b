/*
 * Computes a new flash item list from the current one, in one of three ways chosen by kind. Kinds
 * 0 and 1 rebuild the list from the stored group alone, clearing or setting its auto flag. For
 * kind 1, a manual group is expanded into an inactive group followed by one SingleFlashItem per
 * flash. Any other kind picks an id to make active, falling back to the first group or first
 * single flash when the id is absent. It then flips the active flag of each item whose state
 * disagrees, through withActive, which builds a changed copy.
 */
package app.coroutine2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import lists.CollectionSizes;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import app.flash2.FlashCommandSender;

import java.util.List;

import format.Messages;

import text.Strings;

import collections.CollectionUtils;

import checks.Preconditions;

import updates.ListTransform;

public final class ActiveFlashSelection extends ListTransform {
    // 0 switches the group's auto flash off, 1 switches it on, 2 activates the item with the given id
    public final int kind;
    /**
     * Holds the FlashGroup for kinds 0 and 1, or the id String for the id-based kind; transform
     * casts it according to kind.
     */
    public final Object target;

    /**
     * Returns a copy of the item with the given active flag: a manual group keeps its auto flag
     * and flashes, a single keeps its sender. Smart groups always report active and are refused
     * with IllegalStateException.
     */
    public final FlashItem withActive(FlashItem flashItem, boolean active) {
        if (flashItem instanceof SmartFlashGroup) {
            throw new IllegalStateException(Messages.concat("Cannot set active ", active, " to smart group"));
        }
        FlashItem obj;
        if (flashItem instanceof ManualFlashGroup) {
            obj = new ManualFlashGroup(((ManualFlashGroup) flashItem).hasAutoFlash(), flashItem.items, active);
        } else {
            if (!(flashItem instanceof SingleFlashItem)) {
                throw new NoWhenBranchMatchedException();
            }
            final FlashCommandSender flash = ((SingleFlashItem) flashItem).flash;
            Preconditions.checkNotNull(flash, "flash");
            obj = new SingleFlashItem(flash, active);
        }
        return obj;
    }

    /**
     * Builds the kind 2 selection, which makes the item with this id active and every other item
     * inactive.
     */
    public ActiveFlashSelection(final String activeId) {
        super();
        this.kind = 2;
        Preconditions.checkNotNull(activeId, "activeId");
        this.target = activeId;
    }

    @Override
    public final List transform(final List list) {
        switch (this.kind) {
            case 0: {
                Preconditions.checkNotNull(list, "currentList");
                // The current list is only null-checked here; the result is built from the stored
                // group alone, so it holds exactly one entry.
                final List builder = CollectionUtils.newListBuilder();
                // Smart and manual groups both get auto switched off; a manual group keeps its flag.
                FlashItem group = (FlashGroup) this.target;
                if (group instanceof SmartFlashGroup) {
                    group = new SmartFlashGroup(false, group.items);
                } else if (group instanceof ManualFlashGroup) {
                    group = new ManualFlashGroup(false, group.items, group.isActive());
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                ((List) builder).add(group);
                return CollectionUtils.build(builder);
            }
            case 1: {
                Preconditions.checkNotNull(list, "currentList");
                final List builder = CollectionUtils.newListBuilder();
                final FlashItem group = (FlashGroup) this.target;
                // For a smart group the result is that same group's flashes in one smart group
                // with auto on.
                if (group instanceof SmartFlashGroup) {
                    final SmartFlashGroup smartFlashGroup = new SmartFlashGroup(true, group.items);
                    ((List) builder).add(smartFlashGroup);
                } else if (group instanceof ManualFlashGroup) {
                    // A manual group becomes an inactive group with auto on and no flashes,
                    // followed by one single per flash of the original group.
                    final ManualFlashGroup manualFlashGroup = new ManualFlashGroup(true, EmptyList.INSTANCE, false);
                    final List mutableList = (List) builder;
                    mutableList.add(manualFlashGroup);
                    final Iterable flashes = ((FlashGroup) this.target).items;
                    final ArrayList singles = new ArrayList<>(CollectionSizes.sizeOrDefault(flashes, 10));
                    int index = 0;
                    for (Object item : flashes) {
                        final int next = index + 1;
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        final FlashCommandSender flash = (FlashCommandSender) item;
                        // only the first flash of the group starts active
                        singles.add(new SingleFlashItem(flash, index == 0));
                        index = next;
                    }
                    mutableList.addAll(singles);
                }
                return CollectionUtils.build(builder);
            }
            default: {
                Preconditions.checkNotNull(list, "currentList");
                // Picks the id to make active: the target if any item has it, otherwise a fallback
                // taken from the first group in the list.
                String activeId = null;
                boolean found;
                search:
                {
                    if (!list.isEmpty()) {
                        final Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if (Preconditions.areEqual(((FlashItem) iterator.next()).getId(), (String) this.target)) {
                                found = true;
                                break search;
                            }
                        }
                    }
                    found = false;
                }
                if (found) {
                    activeId = (String) this.target;
                } else {
                    final ArrayList groups = new ArrayList<>();
                    for (Object item : list) {
                        if (item instanceof FlashGroup) {
                            groups.add(item);
                        }
                    }
                    final FlashGroup flashGroup = (FlashGroup) CollectionsKt.firstOrNull(groups);
                    if (flashGroup != null) {
                        // A smart group, or a manual one with auto off, becomes active itself
                        // through its group id; a manual group with auto on hands the choice to
                        // the first single flash instead.
                        if (flashGroup instanceof SmartFlashGroup || !flashGroup.hasAutoFlash()) {
                            activeId = flashGroup.groupId;
                        } else {
                            final ArrayList singles = new ArrayList<>();
                            for (Object item : list) {
                                if (item instanceof SingleFlashItem) {
                                    singles.add(item);
                                }
                            }
                            final SingleFlashItem singleFlashItem = (SingleFlashItem) CollectionsKt.firstOrNull(singles);
                            // Without a single flash activeId stays null, as it does when the list
                            // has no group at all; every item whose id is not null is then set
                            // inactive.
                            if (singleFlashItem != null) {
                                activeId = singleFlashItem.flashId;
                            }
                        }
                    }
                }
                final ArrayList updated = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                for (FlashItem flashItem : (List<FlashItem>) list) {
                    FlashItem updatedItem;
                    // Only items whose flag disagrees with the chosen id are copied; the rest are
                    // kept as the same instance. Example: target "B" with single A active and B
                    // inactive turns A off and B on. A target found nowhere, with a manual auto
                    // group first, makes the first single active instead. A smart group whose id
                    // is not activeId reaches withActive here and throws.
                    if (flashItem.isActive() && !Preconditions.areEqual(flashItem.getId(), activeId)) {
                        updatedItem = this.withActive(flashItem, false);
                    } else if (!flashItem.isActive() && Preconditions.areEqual(flashItem.getId(), activeId)) {
                        updatedItem = this.withActive(flashItem, true);
                    } else {
                        updatedItem = flashItem;
                    }
                    updated.add(updatedItem);
                }
                return updated;
            }
        }
    }

    /**
     * Stores the group for kinds 0 and 1 after a null check on it.
     */
    public ActiveFlashSelection(final FlashGroup flashGroup, final int kind) {
        super();
        this.kind = kind;
        if (kind != 1) {
            Preconditions.checkNotNull(flashGroup, "group");
            this.target = flashGroup;
            return;
        }
        Preconditions.checkNotNull(flashGroup, "group");
        this.target = flashGroup;
    }

}
