/*
 * Keeps the given list by reference after Checks.checkParameter sees it, so later changes to that
 * list show here.
 */
package filters;

import checks.Checks;

import java.util.List;

/**
 * The HSS rows of a flash head (FilterEntry: duration and allowed energy range), in table order.
 */
public final class RowFilter {
    public final List entries;

    public RowFilter(List entries) {
        Checks.checkParameter(entries, "entries");
        this.entries = entries;
    }
}
