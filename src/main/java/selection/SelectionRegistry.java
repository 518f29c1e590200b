package selection;

/**
 * The registry of selectable texts: hands out the id of each new selectable.
 */
public interface SelectionRegistry {

    /**
     * A new, unused selectable id.
     */
    long nextId();
}
