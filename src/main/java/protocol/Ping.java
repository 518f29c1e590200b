/*
 * Singleton frame passing true, so it is ackable; INSTANCE is shared.
 */
package protocol;

public final class Ping extends Frame {

    public static final Ping INSTANCE = new Ping();

    public Ping() {
        super(true);
    }
}
