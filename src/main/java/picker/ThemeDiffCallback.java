/*
 * Diff rules for lists of Identifiable items. Two items count as the same entry when their ids are
 * equal, and as unchanged when the items themselves are equal. Both kinds behave the same way.
 */
package picker;

import androidx.recyclerview.widget.DiffUtil;
import checks.Preconditions;
import mapping.Identifiable;

public final class ThemeDiffCallback extends DiffUtil.ItemCallback<Identifiable> {
    public final int kind;

    public ThemeDiffCallback(int kind) {
        this.kind = kind;
    }

    public final boolean areContentsTheSame(Identifiable oldItem, Identifiable newItem) {
        switch (this.kind) {
            case 0:
                return Preconditions.areEqual(oldItem, newItem);
            default:
                return Preconditions.areEqual(oldItem, newItem);
        }
    }

    /**
     * Matching by id lets DiffUtil report a change to an item as an update or a move instead of a
     * removal plus an insertion.
     */
    public final boolean areItemsTheSame(Identifiable oldItem, Identifiable newItem) {
        switch (this.kind) {
            case 0:
                return Preconditions.areEqual(oldItem.getId(), newItem.getId());
            default:
                return Preconditions.areEqual(oldItem.getId(), newItem.getId());
        }
    }
}
