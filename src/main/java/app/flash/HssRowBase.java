/*
 * Abstract base that only stores the row count given by its subclasses.
 */
package app.flash;

public abstract class HssRowBase {
    public final int rowCount;

    public HssRowBase(int rowCount) {
        this.rowCount = rowCount;
    }
}
