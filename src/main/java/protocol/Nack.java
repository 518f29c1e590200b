/*
 * Singleton frame passing true, so it is ackable; INSTANCE is shared.
 */
package protocol;

public final class Nack extends Frame {

    public static final Nack INSTANCE = new Nack();

    public Nack() {
        super(true);
    }
}
