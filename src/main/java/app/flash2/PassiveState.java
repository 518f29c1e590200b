/*
 * Singleton base flash state with no fields; INSTANCE is the shared value.
 */
package app.flash2;

public final class PassiveState extends FlashBaseState {
    public static final PassiveState INSTANCE = new PassiveState();
}
