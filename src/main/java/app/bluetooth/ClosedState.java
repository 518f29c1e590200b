/*
 * Singleton marking a closed link; its state field is PendingState.
 */
package app.bluetooth;

public final class ClosedState extends StateMachine {
  public static final ClosedState INSTANCE = new ClosedState();

  public ClosedState() {
    super(PendingState.INSTANCE);
  }
}
