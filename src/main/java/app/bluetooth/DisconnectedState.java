/*
 * Stateless singleton Result, used through its shared INSTANCE.
 */
package app.bluetooth;

public final class DisconnectedState extends Result {
  public static final DisconnectedState INSTANCE = new DisconnectedState();

}
