/*
 * Singleton frame passing false, so it is not ackable; INSTANCE is shared.
 */
package protocol;

public final class Close extends Frame {

    public static final Close INSTANCE = new Close();

    public Close() {
        super(false);
    }
}
