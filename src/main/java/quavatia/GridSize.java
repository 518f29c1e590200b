/*
 * Declares the width and height that a grid reports about itself.
 */
package quavatia;

public interface GridSize {
    int getWidth();
    int getHeight();
}
