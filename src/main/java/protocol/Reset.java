/*
 * Singleton frame passing false, so it is not ackable; INSTANCE is shared.
 */
package protocol;

public final class Reset extends Frame {

    public static final Reset INSTANCE = new Reset();

    public Reset() {
        super(false);
    }
}
