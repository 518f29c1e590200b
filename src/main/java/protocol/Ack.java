/*
 * Singleton frame passing true, so it is ackable; INSTANCE is shared.
 */
package protocol;

public final class Ack extends Frame {

    public static final Ack INSTANCE = new Ack();

    public Ack() {
        super(true);
    }
}
