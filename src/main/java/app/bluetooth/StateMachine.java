package app.bluetooth;

/**
 * Base that fixes an initial machine state at construction.
 */
public abstract class StateMachine {
  public final MachineState state;

  public StateMachine(MachineState state) {
    this.state = state;
  }
}
