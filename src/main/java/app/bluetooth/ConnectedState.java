/*
 * Singleton for a connected link; its state field is ReadyState.
 */
package app.bluetooth;

public final class ConnectedState extends StateMachine {
  public static final ConnectedState INSTANCE = new ConnectedState();

  public ConnectedState() {
    super(ReadyState.INSTANCE);
  }
}
