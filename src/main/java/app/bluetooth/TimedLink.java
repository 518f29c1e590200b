/*
 * Result pairing a GattLink with a timeout in milliseconds, both immutable.
 */
package app.bluetooth;

public final class TimedLink extends Result {
  public final GattLink link;

  public final long timeoutMillis;

  public TimedLink(GattLink gattLink, long j) {
    this.link = gattLink;
    this.timeoutMillis = j;
  }
}
