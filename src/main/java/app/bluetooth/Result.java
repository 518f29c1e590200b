/*
 * Empty abstract base that requests, timeouts and several state singletons extend.
 */
package app.bluetooth;

public abstract class Result {
}
