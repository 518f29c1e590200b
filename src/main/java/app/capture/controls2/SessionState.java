/*
 * An empty abstract base type that declares no members of its own.
 */
package app.capture.controls2;

public abstract class SessionState {
}
