/*
 * Gives read access to a grid's size and values; implementers set the index ranges and
 * out-of-range behaviour.
 */
package common;

/**
 * A grid of integer values (such as a frame's pixel intensities) addressed by column and row.
 */
public interface ValueGrid {
    int rowCount();

    int columnCount();

    /**
     * @return the value at the given column and row.
     */
    int valueAt(int column, int row);
}
