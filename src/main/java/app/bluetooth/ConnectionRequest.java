/*
 * Base for connection-level requests: each holds its GattConnection and sets its state field to
 * IdleState2.
 */
package app.bluetooth;

import app.bluetooth2.GattConnection;

public abstract class ConnectionRequest extends StateMachine {
  public final GattConnection connection;

  public ConnectionRequest(GattConnection gattConnection) {
    super(IdleState2.INSTANCE);
    this.connection = gattConnection;
  }
}
