/*
 * Six distinct list-state singletons, told apart only by identity. The table maps codes 161 to 166
 * to them out of letter order, so 162 is E and 164 is B.
 */
package app.devices3;

public final class ListState extends ListStateBase {
    public static final ListState listInstanceA = new ListState();
    public static final ListState listInstanceB = new ListState();
    public static final ListState listInstanceC = new ListState();
    public static final ListState listInstanceD = new ListState();
    public static final ListState listInstanceE = new ListState();
    public static final ListState listInstanceF = new ListState();
}
