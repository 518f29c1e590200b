package app.insets;

/**
 * Represents an empty insets object with zero insets on all sides.
 */
public final class ZeroInsets implements Insets {

    /**
     * Every side is a constant 0, so one shared instance can serve all callers.
     */
    public final int left = 0;
    public final int top = 0;
    public final int right = 0;
    public final int bottom = 0;

    @Override
    public final int getLeft() {
        return left;
    }

    @Override
    public final int getRight() {
        return right;
    }

    @Override
    public final int getBottom() {
        return bottom;
    }

    @Override
    public final int getTop() {
        return top;
    }
}
