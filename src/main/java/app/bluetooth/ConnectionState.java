/*
 * Empty abstract base type that declares no members.
 */
package app.bluetooth;

public abstract class ConnectionState {
}
