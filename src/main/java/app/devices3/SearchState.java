/*
 * Holds the single search state, which shares FilterStateBase with FilterState and maps to code
 * 145.
 */
package app.devices3;

public final class SearchState extends FilterStateBase {
    public static final SearchState searchInstance = new SearchState();
}
