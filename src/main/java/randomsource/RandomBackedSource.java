/*
 * Produces ints by calling nextInt on whatever Random a subclass supplies.
 */
package randomsource;

import java.util.Random;

public abstract class RandomBackedSource extends RandomSource {
    public abstract Random getRandom();

    @Override public final int nextInt2() {
        return getRandom().nextInt();
    }
}
