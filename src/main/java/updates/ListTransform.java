package updates;

import java.util.List;

/**
 * A change to a list held in a state flow: given the current list, it returns the new one.
 * StateUpdates.update applies it.
 */
public abstract class ListTransform {

    /**
     * Returns the list that replaces currentList; currentList itself is left unchanged.
     */
    public abstract List transform(List currentList);
}
