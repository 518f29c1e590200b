/*
 * Gives each thread its own lazily created java.util.Random, so calls from different threads never
 * share one generator.
 */
package randomsource;

import checks.Preconditions;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBackedSource {
    public final ThreadLocal storage = ThreadLocal.withInitial(Random::new);

    @Override public final Random getRandom() {
        Object obj = storage.get();
        Preconditions.checkNotNullValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
