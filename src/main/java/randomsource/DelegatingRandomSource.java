/*
 * Forwards each request to the platform source, and serializes as a shared placeholder that
 * resolves back to the default instance.
 */
package randomsource;

import java.io.Serializable;

public final class DelegatingRandomSource extends RandomSource implements Serializable {
    @Override public final int nextInt2() {
        return RandomSource.platformSource.nextInt2();
    }

    private final Object writeReplace() {
        return SerializedRandomSource.instance;
    }
}
