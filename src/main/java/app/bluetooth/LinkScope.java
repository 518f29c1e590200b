/*
 * Pairs a GattLink with a state machine whose state is ConnectedState2 for that link.
 */
package app.bluetooth;

public final class LinkScope extends StateMachine {
  public LinkScope(GattLink gattLink) {
    super(new ConnectedState2(gattLink));
    link = gattLink;
  }

  public final GattLink link;
}
