package androidx.recyclerview.widget;

/**
 * Marks the flash list holders whose changes the list's item animator plays (the flash group row,
 * ExpandableToggleItemBinder); the sources name no members of it.
 */
public interface d_2 {
}
