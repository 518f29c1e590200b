/*
 * Holds the single filter state, a sibling of SearchState, which the table maps to code 146.
 */
package app.devices3;

public final class FilterState extends FilterStateBase {
    public static final FilterState filterInstance = new FilterState();
}
