/*
 * Result pairing a GattLink with a timeout in milliseconds; it has the same shape as TimedLink.
 */
package app.bluetooth;

public final class TimedLinkState extends Result {
  public final GattLink link;

  public final long timeoutMillis;

  public TimedLinkState(GattLink gattLink, long j) {
    this.link = gattLink;
    this.timeoutMillis = j;
  }
}
