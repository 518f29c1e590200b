/*
 * Pairs a GattLink with a state machine whose state is ReadyState.
 */
package app.bluetooth;

public final class LinkState extends StateMachine {
  public LinkState(GattLink gattLink) {
    super(ReadyState.INSTANCE);
    link = gattLink;
  }

  public final GattLink link;
}
