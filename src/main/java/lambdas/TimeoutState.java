/*
 * A mutable box whose state any holder can replace and read; its text is the state's, or "null"
 * when empty.
 */
package lambdas;

/**
 * The connection state a reconnect loop's select waits on, captured by reference so its timeout
 * block (TimeoutContinuation) reads the latest one: Kotlin's Ref.ObjectRef under the name and field
 * that block uses.
 */
public final class TimeoutState {
    public Object state;

    @Override
    public String toString() {
        return String.valueOf(this.state);
    }
}
