/*
 * Holds slotIndex, fixed at 0; reading it from Duration runs this class's static initializer.
 */
package timing;

public abstract class DurationPool {
    public static final int slotIndex;

    static {
        slotIndex = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
