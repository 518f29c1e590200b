/*
 * Stands in for the default source in serialized form; readResolve swaps in
 * RandomSource.defaultSource when the stream is read back.
 */
package randomsource;

import java.io.Serializable;

public final class SerializedRandomSource implements Serializable {
    private static final long serialVersionUID = 0L;

    private final Object readResolve() {
        return RandomSource.defaultSource;
    }

    public static final SerializedRandomSource instance = new SerializedRandomSource();
}
