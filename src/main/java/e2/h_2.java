/*
 * b keeps only the low 32 bits. For 0x0000006400000032L (width 100, height 50) it returns 50.
 */
package e2;

/**
 * Reads a Compose IntSize from its packed long form: width in the upper 32 bits, height in the
 * lower 32 bits.
 */
public final class h_2 {

    private h_2() {
    }

    /**
     * The height of the packed size.
     */
    public static int b(long packedSize) {
        return (int) (packedSize & 0xFFFFFFFFL);
    }
}
