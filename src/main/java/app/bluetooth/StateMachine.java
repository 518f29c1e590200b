/*
 * Base type holding one GattState, fixed at construction and never reassigned.
 */
package app.bluetooth;

public abstract class StateMachine {
  public final GattState state;

  public StateMachine(GattState state) {
    this.state = state;
  }
}
