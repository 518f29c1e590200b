/*
 * Singleton base flash state with no fields; INSTANCE is the shared value.
 */
package app.flash2;

public final class OffState extends FlashBaseState {
    public static final OffState INSTANCE = new OffState();
}
