package app.layout;

/**
 * An alignment in Compose's packed form: where content of one size goes inside a space.
 */
public interface BuildRequestsContinuation {

    /**
     * The packed IntOffset of content of the packed IntSize size within the packed IntSize space,
     * for the given layout direction.
     */
    long align(long size, long space, androidx.compose.ui.unit.LayoutDirection layoutDirection);
}
