/*
 * Result holding a duration in milliseconds, set once at construction.
 */
package app.bluetooth;

public final class DelayTimeout extends Result {
  public final long millis;

  public DelayTimeout(long l) {
    millis = l;
  }
}
