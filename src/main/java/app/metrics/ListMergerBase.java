package app.metrics;

/**
 * How the repeated (list) fields of a measurement message are merged and frozen, field by field
 * at a field offset.
 */
public abstract class ListMergerBase {

    /**
     * Appends the list at fieldOffset of other to the list at the same offset of message.
     */
    public abstract void mergeLists(Object message, Object other, long fieldOffset);

    /**
     * Makes the list at fieldOffset of message immutable.
     */
    public abstract void makeImmutableList(Object message, long fieldOffset);
}
