/*
 * Read-only pixel insets for four sides, with a shared companion holder.
 */
package app.insets;

/**
 * Represents insets, in pixels.
 */
public interface Insets {

    InsetsCompanion Companion = InsetsCompanion.INSTANCE;
    int getLeft();

    int getRight();

    int getBottom();

    int getTop();
}
