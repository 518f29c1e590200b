/*
 * Adds nothing to ViewModelClickListener; clicks behave exactly as that class's kind switch
 * decides.
 */
package listeners;

/**
 * The flash list rows' click listener under the name their binders use; it is
 * ViewModelClickListener (kinds 9, 10 and 11).
 */
public class ItemClickListener extends ViewModelClickListener {
    public ItemClickListener(Object target, int kind) {
        super(target, kind);
    }
}
