/*
 * Singleton for a connecting link; its state field is PendingState.
 */
package app.bluetooth;

public final class ConnectingState extends StateMachine {
  public static final ConnectingState INSTANCE = new ConnectingState();

  public ConnectingState() {
    super(PendingState.INSTANCE);
  }
}
