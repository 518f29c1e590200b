/*
 * Stateless singleton Result, used through its shared INSTANCE.
 */
package app.bluetooth;

public final class IdleState extends Result {
  public static final IdleState INSTANCE = new IdleState();

}
